package com.polidea.rxandroidble.exceptions;

/** Stand-in for RxAndroidBle v1's BleException: the base of its Bluetooth errors. */
public class BleException extends RuntimeException {
  public BleException(String message) {
    super(message);
  }
}
