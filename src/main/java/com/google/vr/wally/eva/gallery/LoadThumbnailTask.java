package com.google.vr.wally.eva.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.Pair;

import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.common.logging.Log;

import java.io.File;

/**
 * Asynchronous Task to load a thumbnail.
 */
public abstract class LoadThumbnailTask extends AsyncTask<Void, Bitmap, Pair<Bitmap, Long>> {

  static final String TAG = "LoadThumbnailTask";

  /**
   * One in-memory cache is shared by all thumbnail tasks, keyed by cache filename.
   */
  private final BitmapCache bitmapCache = InstanceMap.get(BitmapCache.class);

  private final File cacheDir;
  private final String mediaFilename;

  /**
   * Captured at construction and compared against the target later, to detect that the target was
   * rebound to other media.
   */
  private final String cacheFilename;
  private final ThumbnailTarget target;

  protected LoadThumbnailTask(File cacheDir, ThumbnailTarget target) {
    this.cacheDir = cacheDir;
    this.mediaFilename = target.getMediaFilename();

    this.cacheFilename = target.getThumbnailCacheFilename();
    this.target = target;

    Log.i(TAG, "Loading thumbnail " + mediaFilename);
  }

  @Override
  protected void onPreExecute() {
    // Skip loading when there is no cache name, or when the target changed before the task
    // started.
    if (cacheFilename == null || !cacheFilename.equals(target.getThumbnailCacheFilename())) {
      cancel(true);
      return;
    }

    // Check if we have a cached value in memory.
    Pair<Bitmap, Long> cached = bitmapCache.get(cacheFilename);
    // A cached bitmap is used only if it is not older than the media's timestamp. Cancelling skips
    // the background load.
    if (cached != null && cached.second >= target.getTimestamp()) {
      cancel(true);
      target.setThumbnail(cached.first);
    } else {
      target.setThumbnailLoadingPlaceholder();
    }
  }

  @Override
  protected Pair<Bitmap, Long> doInBackground(Void... params) {
    // Checked again because the target can be rebound between onPreExecute and the start of
    // background work.
    if (!cacheFilename.equals(target.getThumbnailCacheFilename())) {
      cancel(true);
      return null;
    }
    Pair<Bitmap, Long> result = loadThumbnailFromFile();
    if (result != null) {
      // Cached even if the target changes later, so the next bind of this media can hit memory.
      bitmapCache.put(cacheFilename, result);
    }
    return result;
  }

  @Override
  protected void onProgressUpdate(Bitmap... result) {
    if (result[0] != null) {
      target.fadeInThumbnail(result[0]);
    }
  }

  @Override
  protected void onPostExecute(final Pair<Bitmap, Long> result) {

    // Only set this result if the thumbnail wasn't reset after the task started.
    if (cacheFilename.equals(target.getThumbnailCacheFilename())) {
      // A failed load clears the loading placeholder.
      if (result == null) {
        target.setThumbnail(null);
      } else {
        target.fadeInThumbnail(result.first);
      }
    }
  }

  synchronized private Pair<Bitmap, Long> loadThumbnailFromFile() {
    Log.d(TAG, "Loading thumbnail " + mediaFilename);

    File cachedFile = new File(cacheDir, cacheFilename);
    // A missing or stale file is regenerated. Stale means modified before the media's timestamp.
    long cachedFileLastModified = cachedFile.lastModified();
    if (!cachedFile.exists() || cachedFileLastModified < target.getTimestamp()) {
      Bitmap bitmap = createThumbnail(mediaFilename, target.getThumbnailSize());
      if (bitmap == null) {
        return null;
      }
      WifiNoopPolicy.saveBitmap(bitmap, 85, cachedFile.getAbsolutePath());
      // The file time is read again after saving, so the stored pair carries the write time that
      // onPreExecute compares.
      return new Pair<>(bitmap, cachedFile.lastModified());
    } else {
      Bitmap bitmap = BitmapFactory.decodeFile(cachedFile.getAbsolutePath());
      // An undecodable cache file yields null and is not regenerated here.
      if (bitmap == null) {
        return null;
      }
      return new Pair<>(bitmap, cachedFileLastModified);
    }
  }

  /**
   * Implementations return null on failure and may block; they are called off the main thread.
   */
  abstract Bitmap createThumbnail(String filename, Point size);

  /**
   * Thumbnail Target.
   */
  public interface ThumbnailTarget {
    /** Returns the last modified time stamp of this media file. */
    long getTimestamp();

    /** Returns the desired thumbnail size. */
    Point getThumbnailSize();

    /** Returns the media filename to use for thumbnail target. */
    String getMediaFilename();

    /** Returns the cache filename used to cache the thumbnail. */
    String getThumbnailCacheFilename();

    /** Sets the thumbnail for this target. */
    void setThumbnail(Bitmap bitmap);

    /** Fade in a thumbnail. */
    void fadeInThumbnail(Bitmap bitmap);

    /** Set the thumbnail as loading placeholder. */
    void setThumbnailLoadingPlaceholder();
  }
}
