/*
 * Asks the camera to install a given firmware version. It builds an update configuration, wraps it
 * in a configuration request and sends it through the API client of the manager's camera. Camera
 * or I/O failures are only logged.
 */
package com.google.vr.wally.eva.camera;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.common.logging.Log;

import java.io.IOException;

/** Runnable that asks the camera to install the given update version. */
public final class UpdateApprovalRunnable implements Runnable {
  private final CameraUpdateManager manager;
  private final String updateVersion;

  @Override
  public final void run() {
    CameraUpdateManager cameraUpdateManager = manager;
    String desiredUpdateVersion = updateVersion;

    try {
      final CameraApiClient apiClient = cameraUpdateManager.camera.getApiClient();
      // The desired version goes in an UpdateConfiguration, which must then be nested inside a
      // ConfigurationRequest, because doConfigurationRequest takes only the outer message.
      CameraApi$CameraApiRequest.ConfigurationRequest.UpdateConfiguration updates =
          (CameraApi$CameraApiRequest.ConfigurationRequest.UpdateConfiguration) (GeneratedMessageLite) ((MessageLite.Builder) CameraApi$CameraApiRequest.ConfigurationRequest.UpdateConfiguration.newBuilder()
              .setDesiredUpdateVersion(desiredUpdateVersion))
              .build();
      apiClient.doConfigurationRequest(
          (CameraApi$CameraApiRequest.ConfigurationRequest) (GeneratedMessageLite) ((MessageLite.Builder) CameraApi$CameraApiRequest.ConfigurationRequest.newBuilder()
              .setUpdateConfiguration(updates))
              .build());
    } catch (CameraApiClient$DaydreamCameraException | IOException e) {
      // The error is neither rethrown nor reported, so the caller gets no signal that approval
      // failed.
      Log.e("CameraUpdateManager", "Unable to approve update.", e);
    }
  }

  /**
   * The constructor only stores the values. Nothing is sent to the camera until run is called.
   */
  public UpdateApprovalRunnable(CameraUpdateManager cameraUpdateManager, String desiredUpdateVersion) {
    manager = cameraUpdateManager;
    updateVersion = desiredUpdateVersion;
  }
}
