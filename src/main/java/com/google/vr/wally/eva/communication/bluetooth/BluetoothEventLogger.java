package com.google.vr.wally.eva.communication.bluetooth;

import com.google.protobuf.ByteString;
import com.google.vr180.CameraPairingApi$CameraId;

/** Interface for logging BLE events. */
public interface BluetoothEventLogger {

  /**
   * Factory interface.
   *
   * <p>The factory provides a single method that creates a logger for the given cameraId.
   */
  interface Factory {
    /**
     * Creates a logger for the events of the given camera id.
     */
    BluetoothEventLogger create(CameraPairingApi$CameraId cameraId);
  }

  void logRequestStart();

  /**
   * Received packets arrive as raw arrays, while sent packets arrive as ByteString.
   */
  void logPacketReceived(byte[] bytes);

  void logPacketSent(ByteString bytes);

  void logRequestSent();

  void logResponseReceived();

  void logRequestFailed();

  void logCameraStatusChange();

  void finish();
}
