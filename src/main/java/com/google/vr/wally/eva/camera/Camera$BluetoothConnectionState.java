package com.google.vr.wally.eva.camera;

/** Connection state for a Bluetooth connection to a Camera. */
public enum Camera$BluetoothConnectionState {
  DISCONNECTED,
  CONNECTING,
  CONNECTED,
  /**
   * Separate from DISCONNECTED: the attempt ended because of the key.
   */
  INVALID_KEY,
}
