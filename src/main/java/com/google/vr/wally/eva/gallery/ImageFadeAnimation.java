/*
 * Cross-fades a new bitmap using two stacked ImageViews. start puts the bitmap in fadeImage at
 * alpha 0 and runs a 150 ms ValueAnimator from 0 to 255, and each update copies the current value
 * into fadeImage's image alpha. At the end the bitmap moves into the main image, then fadeImage is
 * cleared and hidden.
 */
package com.google.vr.wally.eva.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Fades a Bitmap in on top of an {@link ImageView}, then on completion sets the target to the same
 * Bitmap.
 */
final class ImageFadeAnimation extends AnimatorListenerAdapter
    implements ValueAnimator.AnimatorUpdateListener {

  /**
   * 0 to 255 is exactly the range setImageAlpha accepts.
   */
  private final ValueAnimator animator = ValueAnimator.ofInt(0, 255);
  private final ImageView image;
  private final ImageView fadeImage;
  private Bitmap bitmap;

  ImageFadeAnimation(ImageView image, ImageView fadeImage) {
    this.image = image;
    this.fadeImage = fadeImage;
    animator.setDuration(150);
    animator.addUpdateListener(this);
    animator.addListener(this);
  }

  /** Changing the bitmap is allowed while animating. */
  public void start(Bitmap bitmap) {
    this.bitmap = bitmap;
    fadeImage.setImageBitmap(bitmap);
    fadeImage.setVisibility(View.VISIBLE);
    fadeImage.setImageAlpha(0);
    animator.start();
  }

  /**
   * If the animator is running, cancel also triggers onAnimationEnd, so the bitmap still reaches
   * image. afterEnd then runs a second time, which only clears the overlay again.
   */
  public void cancel() {
    animator.cancel();
    afterEnd();
  }

  private void afterEnd() {
    fadeImage.setImageBitmap(null);
    fadeImage.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    fadeImage.setImageAlpha((int) animation.getAnimatedValue());
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    image.setImageBitmap(bitmap);
    afterEnd();
  }
}
