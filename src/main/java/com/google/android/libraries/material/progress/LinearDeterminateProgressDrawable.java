package com.google.android.libraries.material.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.gms.people.Autocomplete;
import com.google.android.libraries.material.animation.CancelTrackingAnimatorListener;
import com.google.android.libraries.material.animation.Spring;
import com.google.android.libraries.material.animation.SpringAnimator;

/** A linear progress bar that fills out based on level [0,10000]. */
public final class LinearDeterminateProgressDrawable extends Drawable implements AnimatedHideable {

  private final float finalGrowValue;
  private final Paint paint;
  private final int trackAlpha;
  private final Spring levelSpring;
  private final SpringAnimator levelSpringAnimator;
  private final ObjectAnimator growAnimator;
  private final ObjectAnimator shrinkAnimator;
  private final Spring.SpringListener levelSpringListener = new Spring.SpringListener() {
    @Override
    public void onUpdate(double value) {
      displayedLevel = (float) value;
      invalidateSelf();
    }
  };

  /** Whether the drawable should end up visible once the current grow/shrink finishes. */
  public boolean desiredVisible;

  public Runnable runOnceHidden;

  private int heightPx;
  private int color;
  private int trackColor;
  private int growMode;
  private float growScale;
  private float finalShrinkValue;
  private float totalAlpha;
  public double displayedLevel;

  public LinearDeterminateProgressDrawable(int heightPx, int color, int trackColor, float trackAlpha,
      int growMode) {
    this.heightPx = heightPx;
    this.color = color;
    this.trackColor = trackColor;
    // Maps the 0..1 fraction to a paint alpha, e.g. 0.3 becomes 77.
    this.trackAlpha = Math.round(trackAlpha * 255);
    this.growMode = growMode;
    this.paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    totalAlpha = 1;

    this.desiredVisible = isVisible();
    growScale = 0f;
    displayedLevel = getLevel() / 10000.0;
    finalGrowValue = 1;
    // In grow mode 2 the shrink target equals the grow target, so hiding collapses nothing; other
    // modes shrink to 0.
    finalShrinkValue = (growMode == 2) ? 1 : 0;
    levelSpring = new Spring(100, 18);
    Spring spring = levelSpring.setValue(getLevel() / 10000.0).setEndValue(displayedLevel);
    spring.clampOvershoot = true;
    spring.addListener(levelSpringListener);
    levelSpringAnimator = new SpringAnimator(levelSpring);

    growAnimator = Autocomplete.createGrowAnimator(this, "growScale");
    ObjectAnimator shrinkAnimator = Autocomplete.createShrinkAnimator(this, "growScale");
    shrinkAnimator.addListener(new CancelTrackingAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animator) {
        if (!isCancelled(animator)) {
          // Hides only after an uncancelled shrink, because draw() returns early once invisible;
          // hiding first would cut the shrink off.
          LinearDeterminateProgressDrawable.super.setVisible(desiredVisible, false);
          jumpToLevel();
          if (runOnceHidden != null) {
            runOnceHidden.run();
            runOnceHidden = null;
          }
        } else {
          // A cancelled shrink means the hide was overridden, so its callback is dropped without
          // running.
          runOnceHidden = null;
        }
      }
    });
    this.shrinkAnimator = shrinkAnimator;
  }

  /** PUBLIC FOR ANIMATOR.  Gets the current size of the indicator. */
  @SuppressWarnings("unused")
  public float getGrowScale() {
    return growScale;
  }

  /** PUBLIC FOR ANIMATOR.  Sets the current size of the indicator */
  @SuppressWarnings("unused")
  public void setGrowScale(float scale) {
    growScale = scale;
    invalidateSelf();
  }

  @Override
  public int getIntrinsicHeight() {
    return heightPx;
  }

  @Override
  public int getIntrinsicWidth() {
    // -1 means no intrinsic width; the bar stretches to its bounds.
    return -1;
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    // Compares against desiredVisible, not isVisible(): during a shrink the drawable stays visible
    // until the animation ends.
    boolean changed = visible != desiredVisible;
    if (!changed && !restart) {
      // nothing to do.
      return false;
    }
    desiredVisible = visible;
    if (visible) {
      super.setVisible(true, restart);
      if (restart) {
        // restarting: snap to the current level and grow again from the shrunk state.
        jumpToLevel();
        growAnimator.cancel();
        shrinkAnimator.cancel();
        growScale =  finalShrinkValue;
      }
      grow();
      // Showing again drops a pending hide callback.
      runOnceHidden = null;
    } else if (changed) {
      growAnimator.cancel();
      shrinkAnimator.setFloatValues(finalShrinkValue);
      shrinkAnimator.start();
    }
    return changed;
  }

  public boolean setVisibleImmediately(boolean visible) {
    desiredVisible = visible;
    boolean changed = super.setVisible(visible, false);
    if (changed) {
      if (!visible) {
        Runnable onHidden = runOnceHidden;
        growAnimator.cancel();
        shrinkAnimator.cancel();
        jumpToLevel();
        if (onHidden != null) {
          onHidden.run();
        }
      } else {
        grow();
        // end() finishes the grow at once, leaving growScale at its final value.
        growAnimator.end();
        jumpToLevel();
      }
    }
    // The callback is cleared on every path, so it runs at most once.
    runOnceHidden = null;
    return changed;
  }

  @Override
  public void hide(Runnable onHidden) {
    runOnceHidden = onHidden;
    setVisible(false, false);
  }

  @Override
  public void hideImmediately() {
    setVisibleImmediately(false);
  }

  private void grow() {
    shrinkAnimator.cancel();
    growAnimator.setFloatValues(finalGrowValue);
    growAnimator.start();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (bounds.isEmpty() || !isVisible()) {
      return;
    }
    canvas.save();
    if (bounds.height() > heightPx) {
      // Center the bar vertically within the bounds.
      canvas.translate(0, (bounds.height() - heightPx)  / 2.0f);
    }
    // scale to the appropriate width.
    canvas.scale(bounds.width() / (float) 10000, heightPx / 4f);

    // move to the middle point.  first scale and then translate since the translate
    // is in local coordinates and we only care about a up-down scale.
    canvas.translate(10000 / 2f, 2f);

    // Shift then scale maps y to y*growScale + (growScale-1)*2; at 0.5 the band -2..2 becomes
    // -2..0, pinned to one edge.
    if (growScale < 1) {
      if (growMode == 0) {
        // mirror vertically so the bar grows from the other edge.
        canvas.scale(1, -1);
      }
      // shift so the partially grown bar stays anchored to one edge.
      canvas.translate(0, (growScale - 1) * 4 * 0.5f);
      // Progressively draw
      canvas.scale(1, growScale);
    }

    // The track spans the full width; the progress is drawn over it up to the level.
    if (trackColor != -1) {
      // A trackColor of -1 means the track uses the bar color, dimmed by trackAlpha.
      paint.setColor(trackColor);
    } else {
      paint.setColor(color);
    }
    // Global alpha scales the track alpha instead of replacing it.
    paint.setAlpha((int) (trackAlpha * totalAlpha));
    canvas.drawRect(-10000 / 2f, -2, 10000 / 2f, 2, paint);
    paint.setColor(color);
    paint.setAlpha((int) (255 * totalAlpha));
    // The right edge moves from -5000 by level*10000, so level 0.25 ends at -2500.
    canvas.drawRect(-10000 / 2f, -2, (float) (-10000 / 2f + displayedLevel * 10000), 2, paint);
    canvas.restore();
  }

  @Override
  protected boolean onLevelChange(int level) {
    // Levels 0..10000 become 0..1, e.g. 2500 gives 0.25; the spring animates displayedLevel toward
    // it.
    levelSpring.setEndValue(level / 10000.0);
    levelSpringAnimator.start();
    return true;
  }

  @Override
  public void setAlpha(int alpha) {
    totalAlpha = alpha / 255f;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  public void jumpToLevel() {
    // Snaps the spring to the current level so the bar does not animate from a stale value.
    levelSpring.setValue(getLevel() / 10000.0);
    levelSpringAnimator.stop();
  }
}
