package com.google.android.libraries.docs.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for the docs library's Interpolators: the fast-out-linear-in curve (cubic Bezier with
 * control points (0.4, 0) and (1, 1)) sampled into points, and an interpolator along such points.
 */
public final class Interpolators {
  private static final int SAMPLES = 33;
  public static final float[] FAST_OUT_LINEAR_IN_X = new float[SAMPLES];
  public static final float[] FAST_OUT_LINEAR_IN_Y = new float[SAMPLES];

  static {
    for (int i = 0; i < SAMPLES; i++) {
      float t = i / (float) (SAMPLES - 1);
      float u = 1 - t;
      FAST_OUT_LINEAR_IN_X[i] = 3 * u * u * t * 0.4f + 3 * u * t * t + t * t * t;
      FAST_OUT_LINEAR_IN_Y[i] = 3 * u * t * t + t * t * t;
    }
  }

  private Interpolators() {}

  /** Interpolates linearly between the given points, whose x values rise from 0 to 1. */
  public static class DefinedPathInterpolator implements TimeInterpolator {
    private final float[] x;
    private final float[] y;

    public DefinedPathInterpolator(float[] x, float[] y) {
      this.x = x;
      this.y = y;
    }

    @Override
    public float getInterpolation(float input) {
      if (input <= 0) {
        return 0;
      }
      if (input >= 1) {
        return 1;
      }
      int i = 1;
      while (i < x.length - 1 && x[i] < input) {
        i++;
      }
      float span = x[i] - x[i - 1];
      float fraction = span == 0 ? 0 : (input - x[i - 1]) / span;
      return y[i - 1] + fraction * (y[i] - y[i - 1]);
    }
  }
}
