package com.google.vr.photos.video.exoprovider;

import com.google.android.exoplayer2.ExoPlayerFactory;

final class PlayerEventListener extends ExoPlayerFactory {
  private final TimesPoller timesPoller;

  PlayerEventListener(final TimesPoller timesPoller) {
    this.timesPoller = timesPoller;
  }

  @Override
  public final void onPlayerStateChanged(boolean playWhenReady, int playerState) {
    // Polls at once on entering buffering or ready. startPollLoop does nothing if the loop is
    // already running.
    if (TimesPoller.shouldPollLoop(playerState)) {
      timesPoller.doPoll();
      timesPoller.startPollLoop();
    } else {
      timesPoller.stopPollLoop();
    }
  }

  @Override
  public final void onPositionDiscontinuity(int reason) {
    // A discontinuity such as a seek is reported at once instead of at the next scheduled poll.
    timesPoller.doPoll();
  }

  @Override
  public final void onTimelineChanged$51666RRD5TJMURR7DHIIUOBECHP6UQB45TINGRRGDHGNIPBI68NL8QBDCLM6IRJ57D66KOBMC4NMOOBECSNKUOJACLHN8EP9AO______0() {
    timesPoller.doPoll();
  }
}
