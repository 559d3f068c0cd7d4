/*
 * On each frame of a ripple animation, grows the button's ripple radius, crossfades ripple and
 * photo-circle alpha, lowers elevation and redraws, all through the button's public fields.
 */
package com.google.vr.wally.eva.capture;

import android.animation.ValueAnimator;

public final class PhotoRippleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  private final ShutterButton shutterButton;
  private final int photoButtonRadiusDelta;

  public PhotoRippleUpdateListener(
      ShutterButton shutterButton,
      int photoButtonRadiusDelta) {

    this.shutterButton = shutterButton;
    this.photoButtonRadiusDelta = photoButtonRadiusDelta;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The value is cast to float, so the animator must be built with ofFloat; 0.5 with a delta of
    // 20 gives photoButtonRadius plus 10.
    float percentage = (float) animator.getAnimatedValue();
    shutterButton.photoRippleCurrentRadius =
        shutterButton.photoButtonRadius + (int) (percentage * photoButtonRadiusDelta);

    float fraction = animator.getAnimatedFraction();
    float ripplePaintPercentage = 1 - shutterButton.curve4060Interpolator.getInterpolation(fraction);
    shutterButton.ripplePaint.setAlpha((int) (255 * ripplePaintPercentage));
    float photoCirclePaintPercentage = shutterButton.curve6040Interpolator.getInterpolation(fraction);
    shutterButton.photoCirclePaint.setAlpha((int) (255 * photoCirclePaintPercentage));
    // Elevation is left alone while an enable or disable color fade runs.
    if (shutterButton.enableStateChangeAnimator == null) {
      shutterButton.setTranslationZ((1 - percentage) * shutterButton.clickElevationOffset);
    }
    shutterButton.invalidate();
  }
}
