package com.google.vr.photos.video.exoprovider;

/** Forwards timeline property updates to a SimpleExoPlayerVideoProvider. */
public class TimesListener {
  public final SimpleExoPlayerVideoProvider provider;

  /**
   * Values reach the provider's delegate through addAdvanceFrameTask rather than by direct calls.
   */
  TimesListener(final SimpleExoPlayerVideoProvider provider) {
    this.provider = provider;
  }

  /**
   * The byte argument is ignored.
   */
  TimesListener(SimpleExoPlayerVideoProvider provider, byte unused) {
    this(provider);
  }

  /** Triggered when the video duration changes. */
  public void onDurationMsChange(long durationMs) {
    // The lambda captures the duration at call time, so the task reports this value even if it
    // runs later.
    provider.addAdvanceFrameTask(delegate -> delegate.durationChanged(durationMs));
  }

  /** Triggered when the current position changes. */
  public void onCurrentPositionMsChange(long currentPositionMs) {
    provider.addAdvanceFrameTask(delegate -> delegate.playbackPositionChanged(currentPositionMs));
  }

  /** Triggered when the buffered position changes. */
  public void onBufferedPositionMsChange(final long bufferedPositionMs) {
    provider.addAdvanceFrameTask(delegate -> delegate.bufferedPositionChanged(bufferedPositionMs));
  }
}
