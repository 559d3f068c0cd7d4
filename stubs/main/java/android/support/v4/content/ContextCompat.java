package android.support.v4.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/** Stand-in for the support library's ContextCompat: the framework Context calls of the same names. */
public class ContextCompat {
  protected ContextCompat() {}

  public static int checkSelfPermission(Context context, String permission) {
    return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
  }

  public static int getColor(Context context, int id) {
    return context.getColor(id);
  }

  public static Drawable getDrawable(Context context, int id) {
    return context.getDrawable(id);
  }

  public static void startForegroundService(Context context, Intent intent) {
    // Calls the API 26 method directly, where the support library starts a plain service on older
    // releases.
    context.startForegroundService(intent);
  }
}
