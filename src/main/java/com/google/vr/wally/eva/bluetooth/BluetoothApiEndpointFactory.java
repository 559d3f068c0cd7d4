/*
 * Declares a final type that has no fields or methods.
 */
package com.google.vr.wally.eva.bluetooth;

public final class BluetoothApiEndpointFactory {
}
