/*
 * onResult passes a People owners result on to the helper's listener, either the owners on success
 * or the status text on failure. isConnected builds a one-off CameraApiClient over an
 * HttpApiEndpoint with the given timeout and issues a single STATUS request. It returns true only
 * if the request returns without throwing.
 */
package com.google.vr.wally.eva.remotecamera;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.people.People$ReleasableResult;
import com.google.common.base.Stopwatch;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.communication.wifi.HttpApiEndpoint;
import com.google.vr.wally.eva.communication.wifi.HttpConnectionInfo;
import com.google.vr.wally.eva.pairing.CameraTypeHelper;
import com.google.vr180.common.logging.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

/**
 * Checks whether the camera answers over HTTPS at a given address. Instances, made by
 * CameraTypeHelper, instead hand the loaded account owners to that helper's listener.
 */
public final class HttpChecker implements ResultCallback<People$ReleasableResult> {
  private static final String TAG = "HttpChecker";
  private final CameraTypeHelper helper;

  public HttpChecker(CameraTypeHelper helper) {
    this.helper = helper;
  }

  @Override
  public void onResult(People$ReleasableResult result) {
    // Only the status decides the branch; on failure the listener gets the status's string form
    // instead of owners.
    if (result.getStatus().isSuccess()) {
      helper.listener.onSuccess(result.getOwners());
    } else {
      helper.listener.onFailure(result.getStatus().toString());
    }
  }

  /** True when a STATUS request over HTTPS succeeds within timeoutSecs to connect. */
  public static boolean isConnected(HttpConnectionInfo info, long timeoutSecs) {
    // A null or all-zero host is refused before any client is built, so no network request is
    // made.
    if (info.hostName == null || info.hostName.equals("0.0.0.0")) {
      Log.d(TAG, "Invalid hostname " + info.hostName);
      return false;
    }
    CameraApiClient client = new CameraApiClient(
        new HttpApiEndpoint(info, timeoutSecs), new ClockSkewProvider$Unknown());
    try {
      Stopwatch stopwatch = Stopwatch.createStarted();
      client.getStatus();
      Log.d(TAG, "Http check passes after " + stopwatch.elapsed(TimeUnit.MILLISECONDS)
          + "ms. Hostname: " + info.hostName);
      // The status response itself is not used; returning without an exception is what makes the
      // check pass.
      return true;
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      // Refused connections and timeouts are logged with only their message and no stack trace;
      // any other failure is logged with its trace.
      if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
        Log.d(TAG, "Connection over http failed. Hostname: " + info.hostName + ". "
            + e.getMessage());
      } else {
        Log.d(TAG, "Connection over http failed. Hostname: " + info.hostName, e);
      }
      return false;
    }
  }
}
