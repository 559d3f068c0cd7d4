package com.google.android.gms.internal;

import android.graphics.Bitmap;

import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.FeedbackOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for Play services' feedback report maker: the screenshot goes to a file in the cache
 * directory (too large for an Intent), the rest stays in the report.
 */
public final class zzcby {
  private zzcby() {}

  public static ErrorReport zza(FeedbackOptions options, File cacheDir) {
    String path = null;
    if (options != null && options.screenshot != null && cacheDir != null) {
      File file = new File(cacheDir, "feedback_screenshot.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
        options.screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        path = file.getPath();
      } catch (IOException e) {
        // The report goes without a screenshot.
      }
    }
    return new ErrorReport(options, path);
  }
}
