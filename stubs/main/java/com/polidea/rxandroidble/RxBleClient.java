package com.polidea.rxandroidble;

import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import rx.Observable;

/** Stand-in for RxAndroidBle v1's RxBleClient: the entry point that scans for Bluetooth LE devices. */
public abstract class RxBleClient {
  /** Scans while subscribed, emitting the advertisements that pass any of the filters. */
  public abstract Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters);
}
