package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's ResourcesCompat: the framework's themed resource loading. */
public final class ResourcesCompat {
  private ResourcesCompat() {}

  public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
    // Calls the API 21 framework method with no fallback, unlike the support library on older
    // releases.
    return res.getDrawable(id, theme);
  }
}
