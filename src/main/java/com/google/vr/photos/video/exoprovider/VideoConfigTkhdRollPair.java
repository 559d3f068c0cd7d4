/*
 * Immutable holder for a VideoConfig and a clockwise roll angle in degrees; the constructor stores
 * both unchecked, so a null config or any integer angle is kept as given.
 */
package com.google.vr.photos.video.exoprovider;

import com.google.vr.photos.video.VideoConfigOuterClass;

/**
 * A Pair containing a {@link VideoConfigOuterClass.VideoConfig} and a tkhdClockwiseRollDegrees
 * field.
 */
public final class VideoConfigTkhdRollPair {

  public final VideoConfigOuterClass.VideoConfig videoConfig;

  public final int tkhdClockwiseRollDegrees;

  public VideoConfigTkhdRollPair(
      VideoConfigOuterClass.VideoConfig videoConfig, int tkhdClockwiseRollDegrees) {
    this.videoConfig = videoConfig;
    this.tkhdClockwiseRollDegrees = tkhdClockwiseRollDegrees;
  }
}
