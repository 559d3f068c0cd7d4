/*
 * One shared, stateless mapping function that takes the bleDevice field from each ScanResult.
 */
package com.google.vr.wally.eva.bluetooth;

import com.polidea.rxandroidble.scan.ScanResult;

import rx.functions.Func1;

/**
 * Maps a scan result to its Bluetooth device.
 */
final class BluetoothReconnectionScanner$$Lambda$5 implements Func1 {
    public static final Func1 instance = new BluetoothReconnectionScanner$$Lambda$5();
    @Override
    public Object call(Object o) {
        return ((ScanResult) o).bleDevice;
    }

    /**
     * A private constructor leaves the static instance as the only object of this class.
     */
    private BluetoothReconnectionScanner$$Lambda$5() {}
}
