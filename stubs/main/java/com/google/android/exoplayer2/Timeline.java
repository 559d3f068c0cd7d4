package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Timeline: the media's duration as the player learned it. */
public final class Timeline {
  /** Duration in ms, or -9223372036854775807 (C.TIME_UNSET) when unknown. */
  public final long durationMs;

  /**
   * Unlike ExoPlayer's abstract Timeline, which describes windows and periods, this holds only one
   * duration.
   */
  Timeline(long durationMs) {
    this.durationMs = durationMs;
  }
}
