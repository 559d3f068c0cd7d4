/*
 * An unchecked exception that carries the wifi error type the camera reported.
 * WifiConnectionStatusPredicate throws it to fail a wait for a connection.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr180.CameraApi$WifiConnectionErrorType;

public final class ConnectivityChecker$CameraWifiConnectionException extends RuntimeException {

  public final CameraApi$WifiConnectionErrorType connectionErrorType;

  ConnectivityChecker$CameraWifiConnectionException(CameraApi$WifiConnectionErrorType connectionErrorType) {
    this.connectionErrorType = connectionErrorType;
  }
}
