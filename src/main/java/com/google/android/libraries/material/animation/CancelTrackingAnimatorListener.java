package com.google.android.libraries.material.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.util.SimpleArrayMap;

/**
 * Listener that tracks whether the animator was cancelled. You can
 * check at the animation end event whether the animation was cancelled.
 */
public class CancelTrackingAnimatorListener extends AnimatorListenerAdapter {

  // Stores whether animators were cancelled. We rely on the Animator being a key in the map to
  // determine whether an animator has been started yet.
  private SimpleArrayMap<Animator, Boolean> animatorCancelledMap = new SimpleArrayMap<>();

  @Override
  public void onAnimationStart(Animator animation) {
    // Restarting resets the flag, so a cancel from an earlier run is not reported for the new one.
    animatorCancelledMap.put(animation, false);
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    animatorCancelledMap.put(animation, true);
  }

  /**
   * Returns whether {@code animation} was cancelled.
   */
  public final boolean isCancelled(Animator animation) {
    // The key check comes first because get returns null for an animator never started, and
    // unboxing null would throw. Entries are never removed.
    return animatorCancelledMap.containsKey(animation) && animatorCancelledMap.get(animation);
  }
}
