/*
 * Lists the lifecycle states AutoRetryBluetoothApiEndpoint publishes to its observers.
 */
package com.google.vr.wally.eva.bluetooth;

public enum AutoRetryBluetoothApiEndpoint$AutoRetryState {
    DISCONNECTED,
    CONNECTED,
    CONNECTING,
    RECONNECTING,
    INVALID_KEY;
}
