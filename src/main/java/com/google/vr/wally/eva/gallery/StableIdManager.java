package com.google.vr.wally.eva.gallery;

import android.util.LruCache;

import com.google.vr180.CameraApi$Media;

/**
 * Hands out stable IDs keyed by media filename. Only the most recent IDs are kept, up to twice the
 * current item count.
 */
final class StableIdManager {
  private final LruCache<String, Long> ids = new LruCache<>(1);
  private long nextId;

  public synchronized void setItemCount(int itemCount) {
    // LruCache rejects a size of 0 or less, so an empty list still gets capacity 1. For example,
    // 50 items give 100.
    ids.resize(Math.max(itemCount * 2, 1));
  }

  public synchronized long getStableId(CameraApi$Media item, int position) {
    // Items that aren't loaded yet get a position-based ID.
    if (item == null) {
      // Offset keeps placeholder ids clear of counter ids while nextId is small. For example,
      // position 5 gives 2147483652.
      return position + (long) Integer.MAX_VALUE;
    }

    Long id = ids.get(item.getFilename());

    if (id == null) {
      id = nextId++;
      ids.put(item.getFilename(), id);
    }
    return id;
  }
}
