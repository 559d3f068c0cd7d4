/*
 * Routes each camera API request either over WiFi or over Bluetooth. WiFi is used when the camera
 * has a WiFi endpoint and the request is neither a status request nor a WiFi configuration
 * request. Otherwise, or when the WiFi call throws IOException, the request goes to the Bluetooth
 * endpoint. A WiFi failure also triggers a status refresh and notifies the WiFi connection manager
 * before the Bluetooth retry. Without a Bluetooth endpoint the call fails with IOException.
 */
package com.google.vr.wally.eva.remotecamera;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.camera.WifiConnectionManager;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/** An API endpoint which switches between WiFi and Bluetooth. */
public final class SmartSwitchingApiEndpoint implements CameraApiEndpoint {
  private final RemoteCamera camera;

  public SmartSwitchingApiEndpoint(RemoteCamera camera) {
    this.camera = camera;
  }

  @Override
  public CameraApi$CameraApiResponse doRequest(
      CameraApi$CameraApiRequest request, PrioritizedThreadPoolExecutor.Priority priority)
      throws IOException {
    CameraApiEndpoint wifiEndpoint = camera.getWifiApiEndpoint().orNull();
    // Status and WiFi configuration requests always go over Bluetooth.
    if (wifiEndpoint != null
        && !isStatusRequest(request) && !isWifiConfigureRequest(request)) {
      // The IOException is not rethrown, so a failed WiFi request is retried once over Bluetooth
      // below.
      try {
        return wifiEndpoint.doRequest(request, priority);
      } catch (IOException e) {
        Log.e("SmartSwitchingApiEndpoint", "Request over WiFi failed.", e);
        // The Wifi endpoint cannot talk with the camera anymore. Refresh the status of the camera
        // over Bluetooth, so we get the WiFi details and can try again. Attempting to ask for status
        // over the WiFi endpoint may fail again, which would result in an endless loop of retries.
        camera.startRefreshStatus();
        camera.wifiConnectionManager.onHttpRequestFailure();
      }
    }
    // Reached when WiFi is absent, the request type is excluded, or the WiFi call failed.
    Optional<?> bluetoothEndpoint = Optional.fromNullable(camera.bluetoothApiEndpoint);
    if (!bluetoothEndpoint.isPresent()) {
      throw new IOException("No endpoint available for request.");
    }
    return ((CameraApiEndpoint) bluetoothEndpoint.get()).doRequest(request, priority);
  }

  private static boolean isWifiConfigureRequest(CameraApi$CameraApiRequest request) {
    // A CONFIGURE request counts only when it carries a network or hotspot configuration. Other
    // configuration requests may still go over WiFi.
    return request.getType() == CameraApi$CameraApiRequest.RequestType.CONFIGURE
        && (request.getConfigurationRequest().hasWifiNetworkConfiguration()
        || request.getConfigurationRequest().hasWifiHotspotConfiguration());
  }

  private static boolean isStatusRequest(CameraApi$CameraApiRequest request) {
    return request.getType() == CameraApi$CameraApiRequest.RequestType.STATUS;
  }
}
