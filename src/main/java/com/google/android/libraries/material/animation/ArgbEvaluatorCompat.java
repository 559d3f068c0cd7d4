/*
 * Blends two packed ARGB color ints channel by channel for property animations; one shared
 * instance serves every caller because the evaluator keeps no state.
 */
package com.google.android.libraries.material.animation;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ArgbEvaluatorCompat implements TypeEvaluator {
  public static final ArgbEvaluatorCompat instance = new ArgbEvaluatorCompat();

  private ArgbEvaluatorCompat() {}

  @Override
  public final Object evaluate(float fraction, Object startValue, Object endValue) {
    int startInt = ((Integer) startValue).intValue();
    // The unsigned shift leaves alpha in 0..255 without a mask, even when its top bit is set.
    int startA = (startInt >>> 24);
    int startR = (startInt >> 16) & 0xff;
    int startG = (startInt >> 8) & 0xff;
    int startB = startInt & 0xff;

    int endInt = ((Integer) endValue).intValue();
    int endA = (endInt >>> 24);
    int endR = (endInt >> 16) & 0xff;
    int endG = (endInt >> 8) & 0xff;
    int endB = endInt & 0xff;

    // Each channel moves linearly and truncates toward zero, e.g. fraction 0.5 from red 0 to 255
    // gives 0 + (int) 127.5 = 127.
    return ((startA + (int) (fraction * (endA - startA))) << 24) |
        ((startR + (int) (fraction * (endR - startR))) << 16) |
        ((startG + (int) (fraction * (endG - startG))) << 8) |
        ((startB + (int) (fraction * (endB - startB))));
  }
}
