package com.google.android.libraries.material.animation;

import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.animation.Interpolator;

public final class MaterialInterpolators {

  /**
   * The static block runs once per class load, so fastOutSlowIn is a single shared instance.
   */
  public static final class Interpolators {
    public static final Interpolator fastOutSlowIn;

    // Each curve is given by the control points (x1, y1, x2, y2) of a cubic bezier.
    static {
      PathInterpolatorCompat.create(0.0f, 0.0f, 0.2f, 1.0f);
      PathInterpolatorCompat.create(0.4f, 0.0f, 1.0f, 1.0f);
      fastOutSlowIn = PathInterpolatorCompat.create(0.4f, 0.0f, 0.2f, 1.0f);
    }
  }
}
