package com.google.vr.wally.eva.wifi;

import android.content.Context;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$WifiSupplicantState;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.Duration;

/** Checks the wifi connectivity of a camera. */
public final class ConnectivityChecker {
  /** How long the camera should have for the connection test to establish a connection */
  public static final Duration CONNECTION_TEST_CONNECT_TIMEOUT = Duration.standardSeconds(5);

  /** How long the camera should have for the connection test to receive a response. */
  public static final Duration CONNECTION_TEST_READ_TIMEOUT = Duration.standardSeconds(1);

  /** How long to wait before running the connection test again after it failed. */
  public static final Duration RETRY_DELAY = Duration.millis(500);

  /**
   * Read directly by ConnectionTestCallable, which asks this camera's API client to run the test.
   */
  public final Camera camera;

  /**
   * Used to read the phone's global settings for the test server address.
   */
  public final Context context;

  public ConnectivityChecker(Context context, Camera camera) {
    this.camera = camera;
    this.context = context;
  }

  /**
   * Returns true if the status message has no wifi status or indicates the camera's supplicant is
   * in COMPLETED state.
   */
  public static boolean checkWifiSupplicantStateCompleted(CameraApi$CameraStatus status) {
    // A status without wifi information counts as completed, so missing data never blocks the
    // check.
    if (!status.hasWifiStatus()) {
      return true;
    }
    return status.getWifiStatus().getWpaSupplicantState() == CameraApi$WifiSupplicantState.COMPLETED;
  }

  /**
   * Completes once a camera status shows the camera joined ssid; fails when the camera reports an
   * error joining it.
   */
  public Completable waitForConnection(String ssid) {
    return camera.getCameraStatus()
        .filter(new WifiConnectionStatusPredicate(this, ssid))
        .firstOrError()
        .ignoreElement();
  }

  /** Asks the camera to reach the connectivity-check server (blocking, on subscription). */
  public Single<Boolean> checkConnectedNetworkHasInternet() {
    return Single.fromCallable(new ConnectionTestCallable(this));
  }
}
