package com.google.vr.wally.eva.capture;

import com.google.vr180.CameraApi$ViewfinderMode;

import io.reactivex.functions.Consumer;

/**
 * Switches the renderer's crop strategy whenever the camera's stereo mode changes.
 */
final class ViewfinderCropModeConsumer implements Consumer<CameraApi$ViewfinderMode.StereoMode> {

  private final ViewfinderManager manager;

  ViewfinderCropModeConsumer(ViewfinderManager manager) {
    this.manager = manager;
  }

  // Consumer<StereoMode>

  @Override
  public final void accept(CameraApi$ViewfinderMode.StereoMode stereoMode) {
    // Only the first two stereo modes change the crop; any other mode keeps the current one.
    switch (stereoMode.ordinal()) {
      // Relies on enum declaration order: ordinal 0 shows the whole frame, ordinal 1 shows half of
      // a stereo frame.
      case 0:
        manager.fullscreenRenderer.setCropStrategy(new ViewfinderCropStrategy.NoCrop());
        break;
      case 1:
        manager.fullscreenRenderer.setCropStrategy(new ViewfinderCropStrategy.StereoCrop());
        break;
      default:
        break;
    }
  }
}
