/*
 * An animation listener that holds the view to hide and a parent view, which it uses only to post
 * the hide.
 */
package com.google.vr.wally.eva.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a slide between two views: once the incoming view's animation is over, the outgoing view
 * is hidden. The hide is posted on the parent so it runs after the animation pass.
 */
public final class TransitionHelper$1 implements Animation.AnimationListener {
  private final View gone;
  private final View parent;

  public TransitionHelper$1(View gone, View parent) {
    this.gone = gone;
    this.parent = parent;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    // GONE rather than INVISIBLE, so the hidden view also stops taking up layout space.
    parent.post(() -> gone.setVisibility(View.GONE));
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}
