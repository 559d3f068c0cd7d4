package com.google.vr.wally.eva.gallery;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.util.Pair;

/** An LRU cache of bitmaps, limited to an eighth of the app's memory class and sized in bytes. */
public class BitmapCache extends LruCache<String, Pair<Bitmap, Long>> {

  /**
   * getMemoryClass is in megabytes. For example, 256 MB gives a budget of 33554432 bytes (32 MiB).
   */
  public BitmapCache(Context context) {
    // Use 1/8th of the available memory for this memory cache.
    super(1024 * (1024 * ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass()) / 8);
  }

  @Override
  protected int sizeOf(String key, Pair<Bitmap, Long> value) {
    // Sizes are in bytes to match the maximum. For example, a bitmap with 4320-byte rows and 540
    // rows counts as 2332800. The timestamp in the pair is ignored.
    return value.first.getRowBytes() * value.first.getHeight();
  }
}
