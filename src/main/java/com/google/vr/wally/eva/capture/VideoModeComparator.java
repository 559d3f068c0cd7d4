package com.google.vr.wally.eva.capture;

import com.google.vr180.CameraApi$VideoMode;

import java.util.Comparator;

/**
 * Orders video modes ascending by width, then by approximate quality, then by horizontal field of
 * view.
 */
final class VideoModeComparator implements Comparator<CameraApi$VideoMode> {
  /** Provides a coarse-grained estimate of relative video mode quality. */
  private static int getApproxQuality(CameraApi$VideoMode videoMode) {
    // Multiplier approximately, very roughly describes the performance of the codec.
    double mult;
    // Ordinals 1 and 2 weigh 2.5 times. Example: 40,000,000 bps at ordinal 1 scores 100,000,000,
    // which beats 60,000,000 bps at ordinal 0.
    switch (videoMode.getEncodingFormat().ordinal()) {
      case 1:
      case 2:
        mult = 2.5;
        break;
      default:
        mult = 1;
        break;
    }
    return (int) (videoMode.getBitsPerSecond() * mult);
  }

  @Override
  public final int compare(CameraApi$VideoMode lhs, CameraApi$VideoMode rhs) {
    int widthCompare = lhs.getFrameSize().getFrameWidth() - rhs.getFrameSize().getFrameWidth();
    if (widthCompare != 0) {
      return widthCompare;
    }
    int qualityCompare = getApproxQuality(lhs) - getApproxQuality(rhs);
    if (qualityCompare != 0) {
      return qualityCompare;
    }
    // The difference is truncated to int, so fields of view less than 1 apart compare equal. A
    // missing field of view on either side is a tie.
    if (lhs.hasFieldOfView() && rhs.hasFieldOfView()) {
      // Compare horizontal field of view when both modes have one.
      return (int) (lhs.getFieldOfView().getHorizontalFov()
          - rhs.getFieldOfView().getHorizontalFov());
    }
    return 0;
  }
}
