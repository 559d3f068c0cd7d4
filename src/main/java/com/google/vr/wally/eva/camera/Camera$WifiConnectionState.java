package com.google.vr.wally.eva.camera;

/** Connection state for a WiFi connection to a Camera. */
public enum Camera$WifiConnectionState {
  /**
   * Only two states; unlike Bluetooth there is no connecting state.
   */
  DISCONNECTED,
  CONNECTED,
}
