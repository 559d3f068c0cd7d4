package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for appcompat's AppCompatResources: the framework's drawable loading. */
public final class AppCompatResources {
  private AppCompatResources() {}

  public static Drawable getDrawable(Context context, int resId) {
    // Calls the framework loader directly, unlike appcompat, which also inflates vector drawables
    // before API 21.
    return context.getDrawable(resId);
  }
}
