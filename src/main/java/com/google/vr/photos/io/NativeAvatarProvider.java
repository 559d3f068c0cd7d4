package com.google.vr.photos.io;

import android.graphics.Bitmap;

/**
 * A simple interface for retrieving avatars.
 */
public interface NativeAvatarProvider {
  /**
   * Retrieves a single avatar image.
   * @param size size index for the avatar.
   */
  Bitmap getAvatarImage(String authToken, int size);
}
