package com.google.vr.photos.video.exoprovider;

import com.google.vr.photos.video.VideoConfigOuterClass;

/** An atomic unit of information expected to be returned for each drawn frame. */
public final class PerFrameOutput {
  /**
   * The values are stored as passed. The motion transform array is not copied, so later writes by
   * its owner show through.
   */
  public final VideoConfigOuterClass.VideoConfig newVideoConfig;

  public final float[] newMotionTransform;

  public final long presentationTimeMs;

  public PerFrameOutput(VideoConfigOuterClass.VideoConfig newVideoConfig, float[] newMotionTransform, long newPresentationTimeMs) {
    this.newVideoConfig = newVideoConfig;
    this.newMotionTransform = newMotionTransform;
    this.presentationTimeMs = newPresentationTimeMs;
  }

}
