/*
 * Holds the camera whose clock skew provider RecordingStartTimeFunction reads.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr.wally.eva.camera.Camera;

/** Provides recording time statistics. */
public final class RecordingTimeHelper {

  public final Camera camera;

  public RecordingTimeHelper(Camera camera) {
    this.camera = camera;
  }
}
