package com.polidea.rxandroidble;

/** Stand-in for RxAndroidBle v1's RxBleDevice: a Bluetooth LE device a scan found. */
public interface RxBleDevice {}
