package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Format: the video fields the app reads. */
public final class Format {
  public static final int NO_VALUE = -1;

  public final int width;
  public final int height;
  public final int rotationDegrees;
  public final float pixelWidthHeightRatio;
  public final byte[] projectionData;
  public final int stereoMode;

  public Format(int width, int height, int rotationDegrees, float pixelWidthHeightRatio,
      byte[] projectionData, int stereoMode) {
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    this.projectionData = projectionData;
    this.stereoMode = stereoMode;
  }
}
