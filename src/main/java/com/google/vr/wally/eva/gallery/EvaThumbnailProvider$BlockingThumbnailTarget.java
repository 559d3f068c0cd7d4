/*
 * A thumbnail target that delivers its bitmap through a SettableFuture, so a caller can block on
 * thumbnailFuture instead of binding to a view. The getters return the four constructor values
 * unchanged. setThumbnail and fadeInThumbnail both complete the future, and the loading
 * placeholder is ignored. A SettableFuture keeps only the first value set, so any later bitmap is
 * dropped.
 */
package com.google.vr.wally.eva.gallery;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.common.util.concurrent.SettableFuture;

final class EvaThumbnailProvider$BlockingThumbnailTarget implements LoadThumbnailTask.ThumbnailTarget {
  public final SettableFuture<Bitmap> thumbnailFuture = SettableFuture.create();
  private final String cacheKey;
  private final String mediaFilename;
  private final Point size;
  private final long timestamp;

  public EvaThumbnailProvider$BlockingThumbnailTarget(String mediaFilename, String cacheKey, long timestamp, Point size) {
    this.mediaFilename = mediaFilename;
    this.cacheKey = cacheKey;
    this.timestamp = timestamp;
    this.size = size;
  }

  @Override
  public final String getMediaFilename() {
    return this.mediaFilename;
  }

  @Override
  public final String getThumbnailCacheFilename() {
    return this.cacheKey;
  }

  @Override
  public final long getTimestamp() {
    return this.timestamp;
  }

  @Override
  public final Point getThumbnailSize() {
    return this.size;
  }

  @Override
  public final void setThumbnail(Bitmap bitmap) {
    this.thumbnailFuture.set(bitmap);
  }

  @Override
  public final void setThumbnailLoadingPlaceholder() {
  }

  @Override
  public final void fadeInThumbnail(Bitmap bitmap) {
    this.thumbnailFuture.set(bitmap);
  }
}
