package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

/** Stand-in for the support library's DrawableCompat: the framework's tinting. */
public final class DrawableCompat {
  private DrawableCompat() {}

  public static void setTint(Drawable drawable, int tint) {
    drawable.setTint(tint);
  }
}
