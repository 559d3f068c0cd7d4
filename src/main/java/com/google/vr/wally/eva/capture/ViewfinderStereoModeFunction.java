package com.google.vr.wally.eva.capture;

import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$ViewfinderMode;

import io.reactivex.functions.Function;

/**
 * Function that applies a mapping from a CameraStatus object to the {@code StereoMode} of the
 * camera's active capture mode.
 */
/* package */ final class ViewfinderStereoModeFunction
    implements Function<CameraApi$CameraStatus, CameraApi$ViewfinderMode.StereoMode> {

  /**
   * The function keeps no state, so one shared instance is used and the constructor is private.
   */
  public static final Function<CameraApi$CameraStatus, CameraApi$ViewfinderMode.StereoMode> INSTANCE =
      new ViewfinderStereoModeFunction();

  private ViewfinderStereoModeFunction() {}

  @Override
  public CameraApi$ViewfinderMode.StereoMode apply(CameraApi$CameraStatus cameraStatus) {
    // Reads the stereo mode of the active capture mode's viewfinder settings.
    return cameraStatus.getActiveCaptureMode().getViewfinderMode().getStereoMode();
  }
}
