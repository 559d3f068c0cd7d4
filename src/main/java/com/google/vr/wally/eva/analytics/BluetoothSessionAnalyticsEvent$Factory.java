/*
 * Creates a new BluetoothSessionAnalyticsEvent for the given camera on each call, so every
 * Bluetooth session keeps its own counters and timers.
 */
package com.google.vr.wally.eva.analytics;

import com.google.vr.wally.eva.communication.bluetooth.BluetoothEventLogger;
import com.google.vr180.CameraPairingApi$CameraId;

public final class BluetoothSessionAnalyticsEvent$Factory implements BluetoothEventLogger.Factory {
  @Override
  public final BluetoothEventLogger create(CameraPairingApi$CameraId cameraId) {
    return new BluetoothSessionAnalyticsEvent(cameraId);
  }
}
