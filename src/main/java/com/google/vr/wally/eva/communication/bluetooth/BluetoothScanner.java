/*
 * Builds two Bluetooth LE scan streams from one client, each passing only advertisements that
 * carry one service UUID: the camera service for reconnecting to known cameras, and the pairing
 * service for new ones. Both use low-power scanning and report every matching advertisement rather
 * than only the first. Scanning runs only while a stream has a subscriber.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import android.os.ParcelUuid;

import com.google.vr180.common.communication.BluetoothConstants;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;

/** Enables scanning for bluetooth devices. */
public class BluetoothScanner {
  /**
   * Callers filter these results further, for example by the paired camera's key in the
   * advertisement.
   */
  public final Observable<ScanResult> daydreamScanObservable;
  public final Observable<ScanResult> pairingScanObservable;

  public BluetoothScanner(RxBleClient rxBleClient) {
    // Low power scanning.
    ScanSettings daydreamScanSettings =
        new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build();

    ScanFilter daydreamScanFilter =
        new ScanFilter.Builder()
            .setServiceUuid(new ParcelUuid(BluetoothConstants.CAMERA_SERVICE_UUID))
            .build();
    daydreamScanObservable = rxBleClient.scanBleDevices(daydreamScanSettings, daydreamScanFilter);

    // Low power scanning.
    ScanSettings pairingScanSettings =
        new ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build();

    // A camera appears here only while advertising the pairing UUID.
    ScanFilter pairingScanFilter =
        new ScanFilter.Builder()
            .setServiceUuid(new ParcelUuid(BluetoothConstants.CAMERA_PAIRING_UUID))
            .build();
    pairingScanObservable = rxBleClient.scanBleDevices(pairingScanSettings, pairingScanFilter);
  }
}
