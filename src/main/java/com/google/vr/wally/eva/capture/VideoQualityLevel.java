/*
 * Sorts video modes into four quality levels by the shorter side of the frame. It also offers
 * helpers to collect the levels present in a list and to keep only the modes at one level.
 */
package com.google.vr.wally.eva.capture;

import com.google.vr180.CameraApi$FrameSize;
import com.google.vr180.CameraApi$VideoMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Discrete levels of video quality. */
public enum VideoQualityLevel {
  QUALITY_HD,
  QUALITY_QHD,
  QUALITY_4K,
  QUALITY_6K;

  public static VideoQualityLevel classifyVideoMode(CameraApi$VideoMode videoMode) {
    CameraApi$FrameSize frameSize = videoMode.getFrameSize();
    // Uses the shorter side, so portrait and landscape sizes fall into the same level: 1920x1080
    // gives HD, 2560x1440 gives QHD, 3840x2160 gives 4K, and anything 2880 or more gives 6K.
    int videoHeight = Math.min(frameSize.getFrameWidth(), frameSize.getFrameHeight());
    if (videoHeight < 1440) {
      return QUALITY_HD;
    } else if (videoHeight < 2160) {
      return QUALITY_QHD;
    } else if (videoHeight < 2880) {
      return QUALITY_4K;
    }
    return QUALITY_6K;
  }

  /** Returns the set of quality levels supported by this list of video modes. */
  public static Set<VideoQualityLevel> getVideoQualityLevels(List<CameraApi$VideoMode> videoModes) {
    // A set, so a level appears once however many modes share it, and the order of levels is not
    // kept.
    Set<VideoQualityLevel> output = new HashSet<>();
    for (CameraApi$VideoMode videoMode : videoModes) {
      output.add(classifyVideoMode(videoMode));
    }
    return output;
  }

  /** Returns a subset of {@code videoModes} with video size matching qualityLevel. */
  public static List<CameraApi$VideoMode> filterVideoModesForQuality(
      List<CameraApi$VideoMode> videoModes, VideoQualityLevel qualityLevel) {
    // Keeps the input order of the modes that match, and returns an empty list when none do.
    List<CameraApi$VideoMode> output = new ArrayList<>();
    for (CameraApi$VideoMode videoMode : videoModes) {
      if (classifyVideoMode(videoMode) == qualityLevel) {
        output.add(videoMode);
      }
    }

    return output;
  }
}
