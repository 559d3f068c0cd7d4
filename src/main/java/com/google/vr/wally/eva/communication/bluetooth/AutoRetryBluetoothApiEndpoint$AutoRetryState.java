package com.google.vr.wally.eva.communication.bluetooth;

/**
 * The state of the AutoRetryBluetoothApiEndpoint.
 */
public enum AutoRetryBluetoothApiEndpoint$AutoRetryState {
  /** The endpoint is not connected. */
  DISCONNECTED,
  /** The endpoint is connected and can issue requests. */
  CONNECTED,
  /** The endpoint is attempting its initial connection. */
  CONNECTING,
  /** The endpoint previously was connected, but the connection was dropped, and we are attempting
      to reestablish the connection. */
  RECONNECTING,
  /** A key error occurred and we cannot connect. */
  INVALID_KEY;
}
