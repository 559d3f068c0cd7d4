package android.support.v4.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/** Stand-in for the support library's PathInterpolatorCompat: the framework's cubic-curve interpolator. */
public final class PathInterpolatorCompat {
  private PathInterpolatorCompat() {}

  public static Interpolator create(float x1, float y1, float x2, float y2) {
    // Uses the API 21 framework class directly; the support library builds its own curve on older
    // releases.
    return new PathInterpolator(x1, y1, x2, y2);
  }
}
