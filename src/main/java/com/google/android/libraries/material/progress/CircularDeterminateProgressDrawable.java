/*
 * Draws a circular determinate progress ring: a faint full track plus an arc whose sweep follows
 * the drawable level, eased through a spring. Showing and hiding run 750 ms linear fades over the
 * alphaFraction property, which scales both stroke width and alpha in draw. setVisible hands
 * progress between the fade-in and fade-out animators so a reversal continues from the current
 * alpha. The Drawable's own visible flag is cleared only when a fade-out ends normally, after
 * which the pending hide callback runs and the level snaps to its current value.
 */
package com.google.android.libraries.material.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.material.animation.CancelTrackingAnimatorListener;
import com.google.android.libraries.material.animation.Spring;
import com.google.android.libraries.material.animation.SpringAnimator;

public final class CircularDeterminateProgressDrawable extends Drawable
    implements AnimatedHideable {
  private static final TimeInterpolator INTERPOLATOR_LINEAR = new LinearInterpolator();
  private final RectF rectFForDraw = new RectF();
  private final Rect rect = new Rect();
  private int maxAlpha = 255;
  private int maxStrokeWidth;
  /**
   * -1 means the ring fills the bounds; any other value gives a square of 2 × maxRadius centred in
   * them.
   */
  private float maxRadius;
  private int insetPx;
  private int color;
  /**
   * Run once when a hide finishes; cleared when a fade-out is cancelled, when shown again, and
   * after it runs.
   */
  public Runnable runOnceHidden;
  private float currentAlphaFraction;
  private final ValueAnimator fadeInAnimator;
  private final ValueAnimator fadeOutAnimator;
  private final Paint paint;
  /**
   * Target visibility; during a fade-out it is already false while isVisible() still reports true.
   */
  public boolean desiredVisible;
  public float displayedLevel;
  private final Spring levelSpring;
  private final SpringAnimator levelSpringAnimator;

  public CircularDeterminateProgressDrawable(
      float maxRadiusPx, int strokeWidthPx, int insetPx, int color) {
    this.maxStrokeWidth = strokeWidthPx;
    maxRadius = maxRadiusPx;
    this.insetPx = insetPx;
    this.color = color;
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, "alphaFraction", 0F, 1F);
    fadeIn.setDuration(750L);
    fadeIn.setInterpolator(INTERPOLATOR_LINEAR);
    fadeInAnimator = fadeIn;
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, "alphaFraction", 1F, 0F);
    fadeOut.addListener(
        new CancelTrackingAnimatorListener() {
          @Override
          public void onAnimationEnd(Animator animator) {
            // A cancelled fade-out did not finish hiding, so the callback is dropped rather than
            // run.
            if (isCancelled(animator)) {
              runOnceHidden = null;
              return;
            }

            // Calls Drawable.setVisible directly because the override compares against
            // desiredVisible, already false, and would return without clearing the real visible
            // flag.
            CircularDeterminateProgressDrawable.super.setVisible(desiredVisible, false);
            if (runOnceHidden != null) {
              runOnceHidden.run();
              runOnceHidden = null;
            }

            resetAnimation();
          }
        });
    fadeOut.setDuration(750L);
    fadeOut.setInterpolator(INTERPOLATOR_LINEAR);
    fadeOutAnimator = fadeOut;
    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.SQUARE);
    paint.setAntiAlias(true);
    desiredVisible = false;
    displayedLevel = getLevel() / 10000;
    levelSpring = new Spring(100, 18);
    Spring spring = levelSpring
        .setValue(getLevel() / 10000D)
        .setEndValue(displayedLevel);
    spring.clampOvershoot = true;
    spring.addListener(
        new Spring.SpringListener() {
          @Override
          public void onUpdate(
              double value) {
            displayedLevel = (float) value;
            invalidateSelf();
          }
        });
    levelSpringAnimator = new SpringAnimator(levelSpring);
    setVisible(false, false);
  }

  /**
   * Snaps the displayed level to getLevel() and cancels any started fade; a cancelled fade-out
   * drops its pending callback through the listener.
   */
  final void resetAnimation() {
    jumpToLevel();
    if (fadeInAnimator.isStarted()) {
      fadeInAnimator.cancel();
    }

    if (fadeOutAnimator.isStarted()) {
      fadeOutAnimator.cancel();
    }
  }

  public final int getIntrinsicWidth() {
    // Truncates the doubled radius, e.g. 24.5 px gives 49.
    if (maxRadius != -1F) {
      return (int) (maxRadius * 2F);
    } else {
      return super.getIntrinsicWidth();
    }
  }

  public final int getIntrinsicHeight() {
    if (maxRadius != -1F) {
      return (int) (maxRadius * 2F);
    } else {
      return super.getIntrinsicHeight();
    }
  }

  public final boolean setVisible(boolean visible, boolean restart) {
    boolean visibilityChanged = visible != desiredVisible;
    // Returns false with no effect when visibility is unchanged and no restart is requested.
    if (!visibilityChanged && !restart) {
      return false;
    } else {
      desiredVisible = visible;
      if (visible) {
        // Made visible at once so draw runs during the fade-in.
        super.setVisible(true, restart);
        if (fadeOutAnimator.isRunning()) {
          // Both fades are 750 ms and linear, so seeking to 750 minus elapsed keeps alpha
          // continuous: fade-out at 300 ms (alpha 0.6) becomes fade-in at 450 ms (alpha 0.6).
          fadeInAnimator.setCurrentPlayTime(
              750L - fadeOutAnimator.getCurrentPlayTime());
          fadeOutAnimator.cancel();
        }

        if (restart) {
          resetAnimation();
        }

        fadeInAnimator.start();
        // Showing again discards any hide callback still pending.
        runOnceHidden = null;
      } else if (visibilityChanged) {
        if (fadeInAnimator.isRunning()) {
          fadeOutAnimator.setCurrentPlayTime(
              750L - fadeInAnimator.getCurrentPlayTime());
          fadeInAnimator.cancel();
        }

        // The Drawable stays visible until this fade-out ends; its listener then clears the flag.
        fadeOutAnimator.start();
      } else {
        // Already hidden with restart requested: only the level and fades are reset.
        resetAnimation();
      }

      return visibilityChanged;
    }
  }

  public final void hideImmediately() {
    desiredVisible = false;
    // Drawable.setVisible returns true only if it was visible, so the callback and level snap
    // happen only when something was actually hidden.
    if (super.setVisible(false, false)) {
      if (runOnceHidden != null) {
        runOnceHidden.run();
      }

      jumpToLevel();
    }

    runOnceHidden = null;
  }

  public final void hide(Runnable runOnceHidden) {
    this.runOnceHidden = runOnceHidden;
    setVisible(false, false);
  }

  public final void draw(Canvas canvas) {
    if (!getBounds().isEmpty() && isVisible()) {
      Rect bounds;
      if (maxRadius == -1F) {
        bounds = getBounds();
      } else {
        Rect bounds1 = getBounds();
        int Rxc = bounds1.centerX();
        int Ryc = bounds1.centerY();
        // Centres a square of intrinsic size on the bounds centre, regardless of the bounds' own
        // size.
        rect.left = Rxc - getIntrinsicWidth() / 2;
        rect.right = Rxc + getIntrinsicWidth() / 2;
        rect.top = Ryc - getIntrinsicHeight() / 2;
        rect.bottom = Ryc + getIntrinsicHeight() / 2;
        bounds = rect;
      }

      float alphaFraction = currentAlphaFraction;
      float strokeWidth = maxStrokeWidth * alphaFraction;
      int drawAlpha = (int) (maxAlpha * alphaFraction);
      // Keeps the stroke's inner edge at insetPx + maxStrokeWidth from the bounds, so the ring
      // grows outward: insetPx 2, max 4, fraction 0.5 gives stroke 2 and inset 5, covering 4 to 6;
      // at fraction 1, stroke 4 and inset 4 cover 2 to 6.
      float inset = insetPx + (float) maxStrokeWidth - strokeWidth / 2.0F;
      paint.setStrokeWidth(strokeWidth);
      rectFForDraw.set(bounds);
      rectFForDraw.inset(inset, inset);
      double perimeter = Math.PI * (rectFForDraw.width() / 2F - strokeWidth);
      double strokePerimeter = 180F * strokeWidth;
      // Level 0..1 maps to 0..360 degrees, e.g. 0.25 gives 90.
      float totalProgressSize = displayedLevel * 360F;
      paint.setColor(color);
      // The full track uses a fifth of the current alpha, e.g. 255 gives 51.
      paint.setAlpha((int) (0.2F * drawAlpha));
      canvas.drawOval(rectFForDraw, paint);
      paint.setAlpha(drawAlpha);
      // The sweep is raised to perimeter / strokePerimeter when that is larger, and a sweep under
      // 5 degrees is not drawn; the arc starts at -90, the top, and runs clockwise.
      float progressSize = Math.max(totalProgressSize, (float) (perimeter / strokePerimeter));
      if (progressSize >= 5F) {
        canvas.drawArc(rectFForDraw, -90F, progressSize, false, paint);
      }
    }
  }

  protected final boolean onLevelChange(int newLevel) {
    // Levels 0..10000 map to a spring target of 0..1; the spring listener moves displayedLevel
    // toward it and invalidates on each update.
    levelSpring.setEndValue(newLevel / 10000D);
    levelSpringAnimator.start();
    return true;
  }

  public final void setAlpha(int alpha) {
    // maxAlpha is the ceiling that the fade fraction scales in draw.
    if (alpha != maxAlpha) {
      maxAlpha = alpha;
      invalidateSelf();
    }
  }

  public final void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  public final int getOpacity() {
    // -3 is PixelFormat.TRANSLUCENT.
    return -3;
  }

  private void jumpToLevel() {
    levelSpring.setValue(getLevel() / 10000D);
    // Moves the spring straight to the current level and stops its animator, so no easing follows.
    levelSpringAnimator.stop();
  }

  /** Used by {@code ObjectAnimator}. */
  @SuppressWarnings("UnusedDeclaration")
  public void setAlphaFraction(float alpha) {
    currentAlphaFraction = alpha;
    // Redraws on every step because draw reads currentAlphaFraction for stroke width and alpha.
    invalidateSelf();
  }

  @SuppressWarnings("UnusedDeclaration")
  public float getAlphaFraction() {
    return currentAlphaFraction;
  }
}
