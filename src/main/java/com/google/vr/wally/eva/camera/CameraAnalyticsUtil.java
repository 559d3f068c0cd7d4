/*
 * Fills the camera-info part of an analytics event's Eva message from a camera's capabilities and
 * cached status. One overload resolves an ID through the CameraManager in InstanceMap and passes
 * the result to the other. Both return without touching the event when given null.
 */
package com.google.vr.wally.eva.camera;

import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraPairingApi$CameraId;

import java.util.regex.Pattern;

public final class CameraAnalyticsUtil {
  /**
   * With leading and trailing .* and case-insensitive matching, each pattern matches when its text
   * appears anywhere in the name.
   */
  private static final Pattern LENOVO_MATCHER = Pattern.compile(".*Lenovo.*", Pattern.CASE_INSENSITIVE);
  private static final Pattern YI_MATCHER = Pattern.compile(".*yi.*", Pattern.CASE_INSENSITIVE);
  private static final Pattern GOOGLE_MATCHER = Pattern.compile(".*Google.*", Pattern.CASE_INSENSITIVE);

  /** Adds details about the camera to an event. If cameraId is null, a no-op. */
  public static void addCameraDetails(
      Vr$VREvent.Builder event, CameraPairingApi$CameraId cameraId) {
    if (cameraId == null) {
      return;
    }

    // A null camera from this lookup is handled by the overload below as a no-op.
    Camera camera = InstanceMap.get(CameraManager.class).getCamera(cameraId);
    addCameraDetails(event, camera);
  }

  /** Adds details about the camera to an event. If camera is null, a no-op. */
  public static void addCameraDetails(
      Vr$VREvent.Builder event, Camera camera) {

    if (camera == null) {
      return;
    }
    
    Vr$VREvent.Eva.CameraInfo.Builder cameraInfoBuilder = Vr$VREvent.Eva.CameraInfo.newBuilder();

    CameraApi$CameraCapabilities capabilities = camera.getCameraCapabilities();
    if (capabilities != null) {
      String manufacturerName = capabilities.getManufacturerName();

      // The first pattern that matches decides the type. The third pattern matches any name
      // containing those two letters, so it is tried last; a name matching both the first and
      // third patterns is classified by the first. Without capabilities, neither type nor name is
      // set.
      if (LENOVO_MATCHER.matcher(manufacturerName).matches()) {
        cameraInfoBuilder.setCameraType(Vr$VREvent.Eva.CameraInfo.CameraType.LENOVO);
      } else if (GOOGLE_MATCHER.matcher(manufacturerName).matches()) {
        cameraInfoBuilder.setCameraType(Vr$VREvent.Eva.CameraInfo.CameraType.EMULATOR);
      } else if (YI_MATCHER.matcher(manufacturerName).matches()) {
        cameraInfoBuilder.setCameraType(Vr$VREvent.Eva.CameraInfo.CameraType.YI);
      } else {
        cameraInfoBuilder.setCameraType(Vr$VREvent.Eva.CameraInfo.CameraType.UNKNOWN_CAMERA_TYPE);
      }
      cameraInfoBuilder.setManufacturerName(manufacturerName);
    }
    // Firmware version is added only when a cached status exists.
    CameraApi$CameraStatus cameraStatus = camera.getCachedCameraStatus();
    if (cameraStatus != null) {
      cameraInfoBuilder.setFirmwareVersion(cameraStatus.getUpdateStatus().getFirmwareVersion());
    }
    // Other Eva fields already on the event are kept, since the new message is built from the
    // current one.
    event.setEva(
        event.getEva().toBuilder()
            .setCameraType(cameraInfoBuilder));
  }
}
