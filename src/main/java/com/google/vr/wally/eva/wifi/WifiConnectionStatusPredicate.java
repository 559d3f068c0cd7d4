/*
 * Filter predicate used by ConnectivityChecker.waitForConnection to wait until the camera has
 * joined a given SSID.
 */
package com.google.vr.wally.eva.wifi;

import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$WifiConnectionErrorType;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.wifi.WifiUtilities;

import io.reactivex.functions.Predicate;

/** True when the network specified by {@code ssid} becomes active on the camera. */
final class WifiConnectionStatusPredicate implements Predicate<CameraApi$CameraStatus> {
  private final ConnectivityChecker checker;
  private final String ssid;

  WifiConnectionStatusPredicate(ConnectivityChecker checker, String ssid) {
    this.checker = checker;
    this.ssid = ssid;
  }

  @Override
  public boolean test(CameraApi$CameraStatus status) {
    CameraApi$WifiConnectionErrorType connectionErrorType =
        status.getWifiStatus().getConnectionErrorType();
    // The error check runs before the SSID check, so any reported error fails the wait even while
    // the camera is still on another network. Inside the RxJava filter, the throw becomes the
    // Completable's error.
    if (connectionErrorType != CameraApi$WifiConnectionErrorType.DEFAULT_NO_CONNECTION_ERROR) {
      Log.w(
          "ConnectivityChecker",
          "Camera reported error connecting to wifi network " + connectionErrorType);
      throw new ConnectivityChecker$CameraWifiConnectionException(connectionErrorType);
    }
    // Statuses for other networks return false and are skipped, and the wait goes on.
    if (!WifiUtilities.sameNetwork(ssid, status.getActiveWifiSsid())) {
      return false;
    }
    // Reaching the right SSID is not enough. The supplicant must also show COMPLETED, unless the
    // status has no wifi status at all, in which case this returns true.
    return ConnectivityChecker.checkWifiSupplicantStateCompleted(status);
  }
}
