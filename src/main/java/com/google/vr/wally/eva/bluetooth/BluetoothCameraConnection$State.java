/*
 * Lists the link states BluetoothCameraConnection publishes, starting from DISCONNECTED.
 */
package com.google.vr.wally.eva.bluetooth;

public enum BluetoothCameraConnection$State {
    DISCONNECTED,
    CONNECTED,
    CLOSED;
}
