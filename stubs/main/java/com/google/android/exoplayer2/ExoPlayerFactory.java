package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Looper;

/** Stand-in for ExoPlayer's ExoPlayerFactory: makes a SimpleExoPlayer on the calling thread's looper. */
public final class ExoPlayerFactory {
  private ExoPlayerFactory() {}

  public static SimpleExoPlayer newSimpleInstance(Context context) {
    Looper looper = Looper.myLooper();
    return new SimpleExoPlayer(looper != null ? looper : Looper.getMainLooper());
  }
}
