package com.google.vr.photos.core;

/** Gives native code the bytes of a media item. */
public interface NativeMediaDataProvider {
  /** The media's bytes, or null if they can't be had. */
  byte[] getMediaData(NativeMedia nativeMedia);

  /** Cancels pending and later requests. */
  void cancelAll();
}
