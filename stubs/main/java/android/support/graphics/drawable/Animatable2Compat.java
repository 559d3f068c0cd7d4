package android.support.graphics.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's Animatable2Compat: an animatable that reports its start and end. */
public interface Animatable2Compat extends Animatable {
  void registerAnimationCallback(AnimationCallback callback);

  boolean unregisterAnimationCallback(AnimationCallback callback);

  void clearAnimationCallbacks();

  /** Told when the animation starts and ends. */
  abstract class AnimationCallback {
    public void onAnimationStart(Drawable drawable) {}

    public void onAnimationEnd(Drawable drawable) {}
  }
}
