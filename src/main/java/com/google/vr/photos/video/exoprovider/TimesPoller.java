package com.google.vr.photos.video.exoprovider;

import android.os.Handler;

import com.google.android.exoplayer2.Player;

/** Manages polling {@link Player} timeline data. */
public final class TimesPoller {

  // The Handler used to poll.
  private final Handler handler;

  // The Player being polled.
  public final Player player;

  // The Listener receiving timeline updates.
  private final TimesListener listener;

  // Runs a single polling transaction and schedules itself to run again.
  private final Runnable pollLoop = new PollLoopRunnable(this);

  // Updates whether it's currently active and thus whether pollLoop should be triggered.
  public final Player.EventListener playerEventListener = new PlayerEventListener(this);

  // Whether polling is currently active.
  public boolean polling = false;

  // Timeline data from the previous poll.
  private long previousDurationMs = 0;
  /**
   * Starting at zero means a first reading of zero is never sent to the listener.
   */
  private long previousCurrentPositionMs = 0;
  private long previousBufferedPositionMs = 0;

  // Creates a new TimesPoller to update the given TimesListener with data from the given Player,
  // using the given Handler.
  public TimesPoller(Handler handler, Player player, TimesListener listener) {
    this.handler = handler;
    this.player = player;
    this.listener = listener;
    // The first poll runs before the loop starts so postDelayedPoll aligns to a fresh position.
    if (shouldPollLoop(player.getPlaybackState())) {
      doPoll();
      startPollLoop();
    }
    player.addListener(playerEventListener);
  }

  // Starts polling if it hasn't started already.
  final void startPollLoop() {
    // Guards against posting a second pollLoop, which would run two self-rescheduling chains at
    // once.
    if (polling) {
      return;
    }
    polling = true;

    // The first poll of the loop is posted with a delay.
    postDelayedPoll();
  }

  // Stops polling.
  final void stopPollLoop() {
    if (!polling) {
      return;
    }
    polling = false;
    // Removes any pending poll. Without it, PollLoopRunnable would keep rescheduling itself.
    handler.removeCallbacks(pollLoop);
  }

  // Returns whether polling should be happening.
  static boolean shouldPollLoop(int playerState) {
    // Idle and ended states stop polling.
    return playerState == Player.STATE_BUFFERING || playerState == Player.STATE_READY;
  }

  // Performs a single poll transaction.
  final void doPoll() {
    long durationMs = player.getDuration();
    // An unset duration is reported as zero.
    durationMs = (durationMs == -9223372036854775807L) ? 0 : durationMs;
    // Each value is sent only when it differs from the last poll, so a steady value causes no
    // updates.
    if (durationMs != previousDurationMs) {
      previousDurationMs = durationMs;
      listener.onDurationMsChange(durationMs);
    }

    long bufferedPositionMs = player.getBufferedPosition();
    if (bufferedPositionMs != previousBufferedPositionMs) {
      previousBufferedPositionMs = bufferedPositionMs;
      listener.onBufferedPositionMsChange(bufferedPositionMs);
    }

    long currentPositionMs = player.getCurrentPosition();
    if (currentPositionMs != previousCurrentPositionMs) {
      previousCurrentPositionMs = currentPositionMs;
      listener.onCurrentPositionMsChange(currentPositionMs);
    }
  }

  // Posts a delayed run of the poll loop.
  final void postDelayedPoll() {
    // While playing, polls land on whole-second positions. At 4350 ms the wait is 650 ms. At 4850
    // ms it would be 150 ms, so it becomes 1150 ms.
    long updatePeriodMs =
        (player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY)
            ? 1000L - (previousCurrentPositionMs % 1000)
            : 1000L;
    // If the next second boundary is less than 200 ms away, wait until the one after it.
    if (updatePeriodMs < 200) {
      updatePeriodMs += 1000;
    }
    handler.postDelayed(pollLoop, updatePeriodMs);
  }
}
