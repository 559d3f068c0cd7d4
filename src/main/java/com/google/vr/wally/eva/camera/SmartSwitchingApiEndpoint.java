/*
 * Sends each camera request over WiFi or bluetooth. doRequest tries the camera's WiFi endpoint
 * first, but only if the camera has one and the request is neither a status request nor a
 * configure request whose configuration bit field has 0x80 or 0x40 set. If the WiFi call throws
 * IOException, it logs the error, starts a status refresh and reports the failure to the WiFi
 * connection manager, then falls back to the bluetooth endpoint. If neither endpoint is usable, it
 * throws an IOException.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraResponse;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor$Priority;

import java.io.IOException;

/**
 * CameraApiEndpoint that intelligently chooses between using a bluetooth and
 * WiFi endpoint based on which one is available, and what the request is for.
 */
public final class SmartSwitchingApiEndpoint implements CameraApiEndpoint {
  private static final String TAG = "SmartSwitchingApiEndpoint";

  private final Camera camera;

  public SmartSwitchingApiEndpoint(Camera camera) {
    this.camera = camera;
  }

  @Override
  public final DaydreamCamera$DaydreamCameraResponse doRequest(DaydreamCamera$DaydreamCameraRequest request,
      PrioritizedThreadPoolExecutor$Priority priority) throws IOException {
    CameraApiEndpoint wifiEndpoint = camera.getWifiApiEndpoint();

    if (wifiEndpoint != null) {
      boolean isStatus = DaydreamCamera$DaydreamCameraRequest.RequestType.forNumber(request.type_) ==
          DaydreamCamera$DaydreamCameraRequest.RequestType.STATUS;

      // A null configuration request is read as the default instance, so it counts as having
      // neither bit set. For example, bitField0_ 0xC0 sets both this flag and the 0x40 flag below,
      // and 0x01 sets neither.
      boolean isConfigRequestWithBit7 =
          DaydreamCamera$DaydreamCameraRequest.RequestType.forNumber(
              request.type_) == DaydreamCamera$DaydreamCameraRequest.RequestType.CONFIGURE &&
          ((request.configurationRequest_ == null ?
          DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.DEFAULT_INSTANCE :
              request.configurationRequest_).bitField0_ & 0x80) == 0x80;

      boolean isConfigRequestWithBit6 =
          DaydreamCamera$DaydreamCameraRequest.RequestType.forNumber(
              request.type_) == DaydreamCamera$DaydreamCameraRequest.RequestType.CONFIGURE &&
          ((request.configurationRequest_ == null ?
          DaydreamCamera$DaydreamCameraRequest.ConfigurationRequest.DEFAULT_INSTANCE :
              request.configurationRequest_).bitField0_ & 0x40) == 0x40;

      // Status requests and configuration requests with either of these fields set
      // are sent over bluetooth instead of WiFi.
      boolean useEndpoint = !isStatus && !isConfigRequestWithBit7 && !isConfigRequestWithBit6;

      if (useEndpoint) {
        try {
          return wifiEndpoint.doRequest(request, priority);
        } catch (IOException e) {
          Log.e(TAG, "Request over WiFi failed.", e);
          camera.startRefreshStatus();
          camera.wifiConnectionManager.onHttpRequestFailure();
        }
      }
    }

    CameraApiEndpoint apiEndpoint = camera.bluetoothApiEndpoint;
    if (apiEndpoint != null) {
      return apiEndpoint.doRequest(request, priority);
    }

    // If WiFi failed and bluetooth is missing, this new exception does not carry the WiFi error as
    // its cause.
    throw new IOException("No endpoint available for request.");
  }
}
