/*
 * Relays ExoPlayer events to a TimesPoller: playback state changes start or stop its polling loop,
 * while position jumps and timeline changes trigger one immediate poll.
 */
package com.google.vr.photos.video.exoprovider;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

final class PlayerEventListener extends Player.DefaultEventListener {
  private final TimesPoller timesPoller;

  PlayerEventListener(final TimesPoller timesPoller) {
    this.timesPoller = timesPoller;
  }

  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playerState) {
    if (TimesPoller.shouldPollLoop(playerState)) {
      // Poll at once because startPollLoop only schedules its first poll after a delay.
      timesPoller.doPoll();
      timesPoller.startPollLoop();
    } else {
      timesPoller.stopPollLoop();
    }
  }

  @Override
  public final void onPositionDiscontinuity(int reason) {
    timesPoller.doPoll();
  }

  @Override
  public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    timesPoller.doPoll();
  }
}
