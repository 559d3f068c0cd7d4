package com.google.vr.wally.eva.transfer;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CameraStatus.MobileNetworkStatus;
import com.google.vr180.CameraApi$CameraStatus.MobileNetworkStatus.NetworkState;
import com.google.vr180.CameraApi$CameraStatus.MobileNetworkStatus.SimCardState;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.EvaTasks$DownloadTask;

/**
 * Picks the correct pluralized string for a transfer of photos and videos.
 */
public class TransferQuantityString {
  /**
   * Only isCameraConnectedToMobileNetwork() uses the camera; the static helpers do not need an
   * instance.
   */
  public final Camera camera;

  public TransferQuantityString(Camera camera) {
    this.camera = camera;
  }

  /**
   * Retrieves a localized quantity string for the tasks queued in the provided status.
   */
  public static String getQuantityString(
      Context context,
      EvaTasks$DownloadServiceStatus status,
      int onlyPhotoString,
      int onlyVideoString,
      int videoAndPhotoString) {
    int totalPhotos = 0;
    int totalVideos = 0;

    for (EvaTasks$DownloadTask task : status.getQueuedTasksMap().values()) {
      // Every source media that is not a video is counted as a photo.
      if (WifiNoopPolicy.isVideo(task.getSourceMedia())) {
        totalVideos++;
      } else {
        totalPhotos++;
      }
    }

    return getQuantityString(
        context, totalPhotos, totalVideos, onlyPhotoString, onlyVideoString, videoAndPhotoString);
  }

  /**
   * Returns whether the camera is available and the camera has an active Mobile Network connection.
   */
  public boolean isCameraConnectedToMobileNetwork() {
    CameraApi$CameraStatus cameraStatus = camera.getCachedCameraStatus();

    // With no cached status, or no mobile network section in it, the camera counts as not
    // connected.
    if (cameraStatus == null || !cameraStatus.hasMobileNetworkStatus()) {
      return false;
    }

    MobileNetworkStatus connection = cameraStatus.getMobileNetworkStatus();
    // Check that mobile network is enabled and connected and that a SimCard is in the camera.
    return connection.getEnabled()
        && connection.getState() == NetworkState.CONNECTED
        && connection.getSimCardState() == SimCardState.SIM_STATE_READY;
  }

  /**
   * Returns the proper quantity string depending on the number of photos and videos. In case of a
   * mixed transfer the total amount of media items is included in the message.
   */
  public static String getQuantityString(
      Context context,
      int totalPhotos,
      int totalVideos,
      int onlyPhotoString,
      int onlyVideoString,
      int videoAndPhotoString) {
    Resources resources = context.getResources();
    // Zero photos picks the videos-only string even when totalVideos is also 0, so an empty queue
    // gets that string's plural for 0.
    if (totalPhotos == 0) {
      return resources.getQuantityString(onlyVideoString, totalVideos, totalVideos);
    }

    if (totalVideos == 0) {
      return resources.getQuantityString(onlyPhotoString, totalPhotos, totalPhotos);
    }

    // A mixed transfer uses one combined count; for example, 2 photos and 3 videos give quantity
    // 5.
    return resources.getQuantityString(
        videoAndPhotoString, totalPhotos + totalVideos, (totalPhotos + totalVideos));
  }

  /**
   * Returns whether the device has a sim card.
   */
  public static boolean phoneHasSim(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // A missing telephony service counts as no SIM. Any state but ABSENT, including unknown,
    // counts as having one.
    return tm != null && tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
  }
}
