/*
 * Supplies the feedback report's asynchronous product-specific data. getAsyncFeedbackPsbd returns
 * up to three text files built from HelpLauncher's helpers, and getAsyncFeedbackPsd returns
 * firmware, manufacturer and model fields for the active camera. Both look up the camera through
 * InstanceMap when they are called, not when help is launched.
 */
package com.google.vr.wally.eva.feedback;

import android.util.Pair;

import com.google.android.gms.feedback.BaseFeedbackProductSpecificData;
import com.google.android.gms.feedback.FileTeleporter;
import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the files attached to the feedback report and the camera fields of the report
 * asynchronously.
 */
final class LogsAsync extends BaseFeedbackProductSpecificData {

  @Override
  public List<FileTeleporter> getAsyncFeedbackPsbd() {
    // Files are added in a fixed order (phone logs, camera status, camera logs), and any helper
    // that returns null is skipped.
    ArrayList<FileTeleporter> fileTeleporters = new ArrayList<>();
    HelpLauncher.maybeAddFileTeleporter(
        HelpLauncher.getMemoryLogs(), "text/plain", "phone_logs.txt", fileTeleporters);
    HelpLauncher.maybeAddFileTeleporter(
        HelpLauncher.getCameraStatus(), "text/plain", "camera_status.txt", fileTeleporters);
    HelpLauncher.maybeAddFileTeleporter(
        HelpLauncher.getCameraLogs(), "text/plain", "camera_logs.txt", fileTeleporters);
    return fileTeleporters;
  }

  @Override
  public List<Pair<String, String>> getAsyncFeedbackPsd() {
    ArrayList<Pair<String, String>> fields = new ArrayList<>();
    // Any exception ends collection; fields already added are still returned.
    try {
      Optional<Camera> camera = InstanceMap.get(CameraManager.class).getActiveCamera();
      if (!camera.isPresent()) {
        // With no active camera the report gets no camera fields, only an empty list.
        return fields;
      }
      CameraApi$CameraStatus.UpdateStatus updateStatus =
          camera.get().getCachedCameraStatus().getUpdateStatus();
      CameraApi$CameraCapabilities cameraCapabilities = camera.get().getCameraCapabilities();
      // Keys use a "vr180:" prefix.
      fields.add(new Pair<>("vr180:firmware_version", updateStatus.getFirmwareVersion()));
      fields.add(new Pair<>("vr180:manufacturer_name", cameraCapabilities.getManufacturerName()));
      fields.add(new Pair<>("vr180:model_name", cameraCapabilities.getModelName()));
    } catch (Exception e) {
      // Camera fields are optional in the report.
    }
    return fields;
  }
}
