package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Helper class to layout some views. */
public final class CameraMediaLayoutHelper {

  private final Activity activity;

  public CameraMediaLayoutHelper(Activity activity) {
    this.activity = activity;
  }

  /**
   * 3 columns in portrait and 6 in any other orientation.
   */
  public int getNumColumns() {
    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      return 3;
    } else {
      return 6;
    }
  }

  // Returns the maximum square dimension in pixels made from
  // integer-dividing the shortSide and longSide dimensions by the column counts.
  public Point getThumbnailGenerationSize() {
    DisplayMetrics display = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(display);
    int shortSide = Math.min(display.widthPixels, display.heightPixels);
    int longSide = Math.max(display.widthPixels, display.heightPixels);

    // Uses both column counts, so one generated size serves both orientations. For example,
    // 1080x1920 gives max(360, 320) = 360.
    final int size = Math.max(shortSide / 3, longSide / 6);
    return new Point(size, size);
  }
}
