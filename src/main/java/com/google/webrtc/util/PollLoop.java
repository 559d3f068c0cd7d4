package com.google.webrtc.util;

import android.os.Handler;

import com.google.common.base.Preconditions;

/**
 * Simple helper to start and stop executing a given runnable on a periodic
 * basis at a specified poll interval.
 */
public final class PollLoop {
  public final Handler handler;
  public final Runnable internalRunnable;
  public long pollMs;

  /** Runs callback on given Handler. */
  public PollLoop(Handler handler, final Runnable runnable) {
    Preconditions.checkNotNull(handler);
    Preconditions.checkNotNull(runnable);
    this.handler = handler;
    // Removing before reposting keeps at most one pending run, even if start was called more than
    // once.
    this.internalRunnable = new Runnable() {
      @Override
      public void run() {
        runnable.run();
        handler.removeCallbacks(this);
        handler.postDelayed(this, pollMs);
      }
    };
  }

  /**
   * Starts polling loop with specified interval between successive callback
   * executions.
   */
  public final void start(final long pollMs) {
    // pollMs is set on the handler thread, so the callback reads it on the same thread.
    handler.post(() -> {
      PollLoop.this.pollMs = pollMs;
      handler.postDelayed(internalRunnable, pollMs);
    });
  }

  /** Stops polling callback loop. */
  public final void stop() {
    handler.removeCallbacks(internalRunnable);
    // A second removal on the handler thread cancels a run scheduled by a start that was already
    // queued.
    handler.post(() -> handler.removeCallbacks(internalRunnable));
  }
}
