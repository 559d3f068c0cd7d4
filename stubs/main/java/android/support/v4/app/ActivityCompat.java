package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's ActivityCompat: the framework's permission request. */
public class ActivityCompat {
  protected ActivityCompat() {}

  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    // Always takes the framework call, which exists from API 23 on.
    activity.requestPermissions(permissions, requestCode);
  }
}
