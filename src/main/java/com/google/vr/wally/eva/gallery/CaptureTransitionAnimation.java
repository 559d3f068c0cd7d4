package com.google.vr.wally.eva.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.libraries.docs.animation.Interpolators;
import com.google.vr.eva.R;

/**
 * A capture-to-gallery transition animation that expands a circle view. The layout must have a
 * transition-circle view defined to use the animation.
 */
public final class CaptureTransitionAnimation extends AnimatorListenerAdapter {
  private static final int CIRCLE_EXPAND_DURATION_MS = 333;
  private static final int CIRCLE_EXPAND_DELAY_MS = 0;

  public final View expandingCircle;

  public final TimeInterpolator interpolator;

  /**
   * Non-null while a set is in progress; cleared when it ends.
   */
  public AnimatorSet animatorSet = null;
  public Runnable doneCallback = null;

  /** layout must have a View whose ID is R.id.transition_circle */
  public CaptureTransitionAnimation(View layout) {
    this.expandingCircle = layout.findViewById(R.id.transition_circle);
    Context context = layout.getContext();
    // The platform interpolator exists from Lollipop on. Older versions use the library's path
    // interpolator with the same fast-out-linear-in control points.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      this.interpolator =
          AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_linear_in);
    } else {
      this.interpolator =
          new Interpolators.DefinedPathInterpolator(
              Interpolators.FAST_OUT_LINEAR_IN_X, Interpolators.FAST_OUT_LINEAR_IN_Y);
    }
  }

  /** Resets the animation to its initial state, cancelling any running animation. */
  public void reset() {
    AnimatorSet animatorSet = this.animatorSet;
    if (animatorSet != null) {
      // If this object is the set's listener, cancel() also triggers onAnimationEnd, which runs
      // and clears doneCallback.
      animatorSet.cancel();
    }
    // Start state: hidden, transparent, unscaled. bringToFront draws the circle above its siblings
    // once it is shown.
    expandingCircle.setVisibility(View.INVISIBLE);
    expandingCircle.bringToFront();
    expandingCircle.setScaleX(1f);
    expandingCircle.setScaleY(1f);
    expandingCircle.setAlpha(0f);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // The callback runs at most once, and is cleared together with the finished set.
    Runnable doneCallback = this.doneCallback;
    if (doneCallback != null) {
      doneCallback.run();
      this.doneCallback = null;
    }
    animatorSet = null;
  }

  /**
   * Creates an ObjectAnimator that animates the given property of {@code view} to the given scale,
   * using the fixed expand delay and duration.
   */
  public static ObjectAnimator createScaleAnimator(View view, String propertyName, float scale,
      TimeInterpolator interpolator, int startMs, int durationMs) {
    // With a single value, the animation runs from the property's current value to scale.
    ObjectAnimator propertyAnimator = ObjectAnimator.ofFloat(view, propertyName, scale);
    propertyAnimator.setStartDelay(CIRCLE_EXPAND_DELAY_MS);
    propertyAnimator.setDuration(CIRCLE_EXPAND_DURATION_MS);
    propertyAnimator.setInterpolator(interpolator);
    return propertyAnimator;
  }
}
