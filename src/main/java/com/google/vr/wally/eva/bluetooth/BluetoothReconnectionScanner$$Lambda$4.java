/*
 * Filter predicate for scan results: it keeps a result only when
 * BluetoothReconnectionScanner.isDesiredCamera matches it against the one camera ID captured at
 * construction.
 */
package com.google.vr.wally.eva.bluetooth;

import com.google.vr.wally.DaydreamCameraPairing$CameraId;
import com.polidea.rxandroidble.scan.ScanResult;

import rx.functions.Func1;

final class BluetoothReconnectionScanner$$Lambda$4 implements Func1 {
    private final DaydreamCameraPairing$CameraId id;
    BluetoothReconnectionScanner$$Lambda$4(DaydreamCameraPairing$CameraId cameraId) {
        this.id = cameraId;
    }

    @Override
    public Object call(Object o) {
        // The cast fails on anything other than a ScanResult, and the boolean comes back boxed.
        return BluetoothReconnectionScanner.isDesiredCamera((ScanResult) o, this.id);
    }
}
