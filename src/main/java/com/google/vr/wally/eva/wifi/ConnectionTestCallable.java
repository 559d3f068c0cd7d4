/*
 * Runs a connection test on the camera over its API client and reports whether the camera can
 * reach the internet. Each attempt asks the camera to fetch a generate_204 URL, and only an HTTP
 * 204 reply counts as success. The URL's host comes from the phone's captive portal setting when
 * one is set. call() blocks through network requests and sleeps, so it must run off the main
 * thread. ConnectivityChecker wraps it in Single.fromCallable, which turns any thrown exception
 * into an error.
 */
package com.google.vr.wally.eva.wifi;

import android.provider.Settings;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Tests if the camera has a working internet connection, and retries if it doesn't yet. */
final class ConnectionTestCallable implements Callable<Boolean> {

  private final ConnectivityChecker checker;

  ConnectionTestCallable(ConnectivityChecker checker) {
    this.checker = checker;
  }

  @Override
  public Boolean call()
      throws CameraApiClient$DaydreamCameraException, IOException, InterruptedException {
    ConnectivityChecker checker = this.checker;
    // There are at most 3 attempts. The 500 ms delay also runs after the last failure, so a run of
    // three non-204 replies takes three requests plus 1.5 s before returning false.
    for (int i = 0; i < 3; i++) {
      CameraApiClient apiClient = checker.camera.getApiClient();

      // This is re-read on every attempt, so a change to the setting between retries is picked up.
      String connectionTestServerAddress =
          Settings.Global.getString(checker.context.getContentResolver(), "captive_portal_server");

      // Fall back on the default connectivity check URL.
      if (connectionTestServerAddress == null) {
        connectionTestServerAddress = "connectivitycheck.gstatic.com";
      }

      // The casts give 5000 ms connect and 1000 ms read timeouts, which are sent to the camera and
      // enforced on its side.
      CameraApi$CameraApiRequest.ConnectionTestRequest request =
          CameraApi$CameraApiRequest.ConnectionTestRequest.newBuilder()
              .setUrl(String.format("http://%s/generate_204", connectionTestServerAddress))
              .setConnectTimeoutMs((int) ConnectivityChecker.CONNECTION_TEST_CONNECT_TIMEOUT.getMillis())
              .setReadTimeoutMs((int) ConnectivityChecker.CONNECTION_TEST_READ_TIMEOUT.getMillis())
              .build();

      CameraApi$CameraApiRequest cameraRequest =
          CameraApi$CameraApiRequest.newBuilder()
              .setType(CameraApi$CameraApiRequest.RequestType.CONNECTION_TEST)
              .setHeader(apiClient.createRequestHeader(
                  CameraApiClient.TimestampRequirement.REQUIRED))
              .setConnectionTestRequest(request)
              .build();

      CameraApi$CameraApiResponse response =
          apiClient.endpoint.doRequest(cameraRequest, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH);
      // This runs before the response is read. If it throws, the exception ends call() without a
      // retry.
      CameraApiClient.checkResponseStatus(cameraRequest, response);

      // Any other code, such as 200 from a captive portal, counts as no internet and leads to
      // another attempt.
      if (response.getConnectionTestResponse().getHttpResponseCode() == 204) {
        return true;
      }

      Thread.sleep(ConnectivityChecker.RETRY_DELAY.getMillis());
    }
    return false;
  }
}
