/*
 * Ties each named feature to the minimum Android SDK level it needs and checks at runtime whether
 * the running device meets that level.
 */
package com.google.vr.wally.eva.common;

import android.os.Build;

/** List of Features that depend on a certain OS level to work. */
public enum Platforms {
  FEATURE_STATUS_BAR_COLOR(Build.VERSION_CODES.LOLLIPOP),
  FEATURE_VIDEO_CODEC_CAPABILITIES(Build.VERSION_CODES.LOLLIPOP),
  FEATURE_FAST_OUT_SLOW_IN_INTERPOLATOR(Build.VERSION_CODES.LOLLIPOP),
  FEATURE_VECTOR_DRAWABLE(Build.VERSION_CODES.LOLLIPOP),
  FEATURE_VIEW_OUTLINE_PROVIDER(Build.VERSION_CODES.LOLLIPOP),
  FEATURE_MEGABYTES_MILLION_BYTES(Build.VERSION_CODES.O),
  FEATURE_NOTIFICATION_CHANNELS(Build.VERSION_CODES.O),
  FEATURE_VR_GALLERY(Build.VERSION_CODES.LOLLIPOP);

  /**
   * Compared against Build.VERSION.SDK_INT with >=, so a feature is usable at exactly this level
   * and not only above it.
   */
  private final int minVersion;

  Platforms(int minVersion) {
    this.minVersion = minVersion;
  }

  /** @return whether the platform is high enough to use this feature. */
  public final boolean isCallable() {
    return Build.VERSION.SDK_INT >= minVersion;
  }
}
