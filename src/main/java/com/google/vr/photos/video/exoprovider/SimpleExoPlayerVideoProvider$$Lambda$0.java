/*
 * Captures a provider and an ExtractorMediaSource so that the call to the provider's
 * exoPlayer.prepare can run later, on the thread that executes this Runnable, like the provider's
 * other player calls.
 */
package com.google.vr.photos.video.exoprovider;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

/** Prepares a provider's player with a media source; posted to the main thread. */
public final class SimpleExoPlayerVideoProvider$$Lambda$0 implements Runnable {
  private final SimpleExoPlayerVideoProvider provider;
  private final ExtractorMediaSource mediaSource;

  public SimpleExoPlayerVideoProvider$$Lambda$0(
      SimpleExoPlayerVideoProvider provider, ExtractorMediaSource mediaSource) {
    this.provider = provider;
    this.mediaSource = mediaSource;
  }

  @Override
  public void run() {
    provider.exoPlayer.prepare(mediaSource);
  }
}
