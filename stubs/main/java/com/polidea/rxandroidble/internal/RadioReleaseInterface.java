package com.polidea.rxandroidble.internal;

/** Stand-in for RxAndroidBle v1's RadioReleaseInterface: frees the radio for the next queued operation. */
public interface RadioReleaseInterface {
  void release();
}
