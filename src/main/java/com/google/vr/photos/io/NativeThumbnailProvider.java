package com.google.vr.photos.io;

import android.graphics.Bitmap;

import com.google.vr.photos.core.NativeMedia;

/**
 * A simple interface to a thumbnail service
 */
public interface NativeThumbnailProvider {
  /**
   * A method to retrieve a scaled thumbnail.
   * @param original The model to get a thumbnail for.
   * @param width   The desired thumbnail width.
   * @param height  The desired thumbnail height.
   * @return the loaded thumbnail.
   */
  Bitmap getThumbnail(NativeMedia original, int width, int height);

  /**
   * Closes the {@code NativeThumbnailProvider}.
   */
  void close();
}
