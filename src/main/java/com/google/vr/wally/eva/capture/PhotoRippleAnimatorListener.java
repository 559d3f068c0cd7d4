/*
 * Tracks a ShutterButton's photo ripple animation: the ripple flag is raised at start, and on end
 * or cancel it is cleared while the ripple radius snaps back to photoButtonRadius.
 */
package com.google.vr.wally.eva.capture;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PhotoRippleAnimatorListener extends AnimatorListenerAdapter {

  private final ShutterButton shutterButton;

  public PhotoRippleAnimatorListener(ShutterButton shutterButton) {
    this.shutterButton = shutterButton;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    // onDraw draws the ripple circle only while this flag is set, so clearing it hides the ripple.
    shutterButton.isRippleEffectAnimating = false;
    shutterButton.photoRippleCurrentRadius = shutterButton.photoButtonRadius;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    shutterButton.isRippleEffectAnimating = false;
    shutterButton.photoRippleCurrentRadius = shutterButton.photoButtonRadius;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    shutterButton.isRippleEffectAnimating = true;
  }
}
