/*
 * Builds two Bluetooth LE scan streams from one RxBleClient. One is filtered on the camera service
 * UUID and the other on the camera pairing UUID, and both use the same low-power, all-matches
 * settings. BluetoothReconnectionScanner reads daydreamScanObservable to find cameras that were
 * paired before.
 */
package com.google.vr.wally.eva.bluetooth;

import android.os.ParcelUuid;

import com.google.vr180.common.communication.BluetoothConstants;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.scan.ScanFilter;
import com.polidea.rxandroidble.scan.ScanResult;
import com.polidea.rxandroidble.scan.ScanSettings;

import rx.Observable;

/**
 * Provides Bluetooth LE scan observables for devices advertising the Daydream service UUID or the
 * Daydream pairing UUID.
 */
public class BluetoothScanner {
  /**
   * Matches only devices advertising CAMERA_SERVICE_UUID.
   */
  public final Observable<ScanResult> daydreamScanObservable;

  /**
   * These equal Android's ScanSettings values for the low-power scan mode and for reporting every
   * matching advertisement.
   */
  private static final int SCAN_MODE_LOW_POWER = 0x0;
  private static final int CALLBACK_TYPE_ALL_MATCHES = 0x01;

  /**
   * Matches only devices advertising CAMERA_PAIRING_UUID and otherwise uses the same settings as
   * the service stream.
   */
  public final Observable<ScanResult> pairingScanObservable;

  public BluetoothScanner(RxBleClient rxBleClient) {
    ScanSettings.Builder daydreamSettings = new ScanSettings.Builder();
    daydreamSettings.setScanMode(SCAN_MODE_LOW_POWER);
    daydreamScanObservable = rxBleClient.scanBleDevices(
        daydreamSettings
            .setCallbackType(CALLBACK_TYPE_ALL_MATCHES)
            .build(),
        new ScanFilter.Builder()
            .setServiceUuid(new ParcelUuid(BluetoothConstants.CAMERA_SERVICE_UUID))
            .build());
    ScanSettings.Builder pairingSettings = new ScanSettings.Builder();
    pairingSettings.setScanMode(SCAN_MODE_LOW_POWER);
    pairingScanObservable = rxBleClient.scanBleDevices(
        pairingSettings
            .setCallbackType(CALLBACK_TYPE_ALL_MATCHES)
            .build(),
        new ScanFilter.Builder()
            .setServiceUuid(new ParcelUuid(BluetoothConstants.CAMERA_PAIRING_UUID))
            .build());
  }
}
