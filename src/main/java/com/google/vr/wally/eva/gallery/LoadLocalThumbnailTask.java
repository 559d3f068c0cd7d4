/*
 * Builds thumbnails for media already downloaded to the device. Glide loads the local copy at the
 * target size, and if the result's dimensions differ, ThumbnailUtils center-crops it to a size
 * that never exceeds the bitmap itself.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Glide;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.common.logging.Log;

import java.io.File;
import java.util.concurrent.ExecutionException;

public final class LoadLocalThumbnailTask extends LoadThumbnailTask {

  private final Context context;

  @Override
  protected Bitmap createThumbnail(String filename, Point size) {
    ParcelFileDescriptor pdf = null;
    Bitmap bitmap = null;

    try {
      // The local copy is looked up under the media filename with each '/' turned into '_'.
      File thumbnail = new File(ClockSkewProvider$Unknown.getDownloadDir(),
          filename.replace('/', '_'));

      bitmap = Glide.with(context).asBitmap().load(thumbnail).submit(size.x, size.y).get();
    } catch (ExecutionException | InterruptedException e) {
      Log.e(TAG, "Failed to create thumbnail with glide");
    } finally {
      WifiNoopPolicy.closeSilently(pdf);
    }

    if (bitmap != null && (bitmap.getWidth() != size.x || bitmap.getHeight() != size.y)) {
      int desiredWidth = size.x;
      int desiredHeight = size.y;

      // Shrinks the target while keeping its aspect ratio; e.g. target 200x100 with a 150-wide
      // bitmap gives 150x75.
      if (bitmap.getWidth() < desiredWidth) {
        desiredHeight = Math.max(1, desiredHeight * bitmap.getWidth() / desiredWidth);
        desiredWidth = bitmap.getWidth();
      }

      // Continuing the example, a 60-high bitmap turns 150x75 into 120x60; Math.max keeps each
      // side at least 1.
      if (bitmap.getHeight() < desiredHeight) {
        desiredWidth = Math.max(1, desiredWidth * bitmap.getHeight() / desiredHeight);
        desiredHeight = bitmap.getHeight();
      }

      return ThumbnailUtils.extractThumbnail(bitmap, desiredWidth, desiredHeight);
    }
    return bitmap;
  }

  public LoadLocalThumbnailTask(Context context, File cacheDir, ThumbnailTarget target) {
    super(cacheDir, target);

    this.context = context;
  }



}
