/*
 * Satisfies the native avatar provider interface without loading anything, so every avatar request
 * returns null.
 */
package com.google.vr.wally.eva.viewer;

import android.graphics.Bitmap;

import com.google.vr.photos.io.NativeAvatarProvider;

final class EvaAvatarProvider implements NativeAvatarProvider {
  @Override
  public final Bitmap getAvatarImage(String avatarPathOrUri, int sizeHint) {
    return null;
  }
}
