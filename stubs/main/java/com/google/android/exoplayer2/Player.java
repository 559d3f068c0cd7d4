package com.google.android.exoplayer2;

import android.os.Looper;

/** Stand-in for ExoPlayer's Player interface: the members the app calls. */
public interface Player {
  int STATE_IDLE = 1;
  int STATE_BUFFERING = 2;
  int STATE_READY = 3;
  int STATE_ENDED = 4;
  int DISCONTINUITY_REASON_SEEK = 1;
  int TIMELINE_CHANGE_REASON_PREPARED = 0;

  /** Receives the player's changes on its application looper. */
  interface EventListener {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);
  }

  /** An EventListener whose methods do nothing; subclasses override what they need. */
  abstract class DefaultEventListener implements EventListener {
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {}

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    @Override
    public void onPositionDiscontinuity(int reason) {}
  }

  void addListener(EventListener listener);

  void removeListener(EventListener listener);

  Looper getApplicationLooper();

  int getPlaybackState();

  void setPlayWhenReady(boolean playWhenReady);

  boolean getPlayWhenReady();

  void seekTo(long positionMs);

  /** The duration in ms, or -9223372036854775807 (C.TIME_UNSET) while unknown. */
  long getDuration();

  long getCurrentPosition();

  long getBufferedPosition();
}
