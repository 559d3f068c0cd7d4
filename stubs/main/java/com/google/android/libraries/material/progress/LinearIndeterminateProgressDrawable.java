package com.google.android.libraries.material.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the material library's indeterminate linear progress drawable: a segment that
 * sweeps across the bar once per cycle. A runnable set in {@link #runAtAnimationEndRunnable} runs
 * once, when the current cycle ends. LinearProgressBar's form gives the bar its height; hiding is
 * immediate.
 */
public final class LinearIndeterminateProgressDrawable extends Drawable
    implements Animatable, AnimatedHideable {
  private static final long CYCLE_MS = 1500;

  public Runnable runAtAnimationEndRunnable;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
  private int heightPx = -1;

  /** The track alpha, style flag and grow mode of the library's bar are not drawn here. */
  public LinearIndeterminateProgressDrawable(int heightPx, int color, float trackAlpha,
      boolean altStyle, int growFrom) {
    this(color);
    this.heightPx = heightPx;
  }

  public LinearIndeterminateProgressDrawable(int color) {
    paint.setColor(color);
    animator.setDuration(CYCLE_MS);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.addUpdateListener(animation -> invalidateSelf());
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(Animator animation) {
        Runnable runnable = runAtAnimationEndRunnable;
        runAtAnimationEndRunnable = null;
        if (runnable != null) {
          runnable.run();
        }
      }
    });
  }

  @Override
  public void start() {
    if (!animator.isStarted()) {
      animator.start();
    }
  }

  @Override
  public void stop() {
    animator.cancel();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public int getIntrinsicHeight() {
    return heightPx;
  }

  @Override
  public void hideImmediately() {
    setVisible(false, false);
    stop();
  }

  @Override
  public void hide(Runnable runOnceHidden) {
    hideImmediately();
    if (runOnceHidden != null) {
      runOnceHidden.run();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    float fraction = (Float) animator.getAnimatedValue();
    float width = bounds.width();
    // The segment is a third of the bar wide and enters from the left edge.
    float left = bounds.left + (fraction * 4f / 3f - 1f / 3f) * width;
    canvas.drawRect(Math.max(bounds.left, left), bounds.top,
        Math.min(bounds.right, left + width / 3f), bounds.bottom, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
