package com.polidea.rxandroidble.scan;

import com.polidea.rxandroidble.RxBleDevice;

/** Stand-in for RxAndroidBle v1's ScanResult: one advertisement and the device that sent it. */
public class ScanResult {
  public final RxBleDevice bleDevice;

  public ScanResult(RxBleDevice bleDevice) {
    this.bleDevice = bleDevice;
  }
}
