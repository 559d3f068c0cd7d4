package com.google.android.gms.internal;

/**
 * Stand-in for Play services' measurement delayed task, the owner a ThrottledRunner runs: its work
 * runs when it is still wanted and has a delay pending.
 */
abstract class ScheduledUpload {
  final zzcsp services;
  /** When the pending delay was set; 0: none pending. */
  volatile long pendingDelay;
  /** Whether the work is still wanted. */
  volatile boolean scheduled;

  ScheduledUpload(zzcsp services) {
    this.services = services;
  }

  abstract void run();

  final boolean hasPendingWork() {
    return pendingDelay != 0;
  }
}
