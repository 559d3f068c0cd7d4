/*
 * Each run polls the TimesPoller once, then reschedules itself, continuing until stopPollLoop
 * removes it from the handler.
 */
package com.google.vr.photos.video.exoprovider;

final class PollLoopRunnable implements Runnable {
  private final TimesPoller timesPoller;

  PollLoopRunnable(final TimesPoller timesPoller) {
    this.timesPoller = timesPoller;
  }

  @Override
  public final void run() {
    timesPoller.doPoll();
    timesPoller.postDelayedPoll();
  }
}
