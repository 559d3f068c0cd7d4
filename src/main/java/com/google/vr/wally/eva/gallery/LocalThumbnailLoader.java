package com.google.vr.wally.eva.gallery;

import android.content.Context;

import java.io.File;

/** Holds the context and cache directory used to load MediaStore thumbnails. */
public final class LocalThumbnailLoader {
  /**
   * LoadLocalThumbnailTask reads both fields directly when a holder starts a thumbnail load.
   */
  public final Context context;
  public final File cacheDir;

  public LocalThumbnailLoader(Context context, File cacheDir) {
    this.context = context;
    this.cacheDir = cacheDir;
  }
}
