package com.google.android.libraries.performance.primes;

import android.os.SystemClock;

/** Stand-in for the performance-monitoring library's timer event: a timer started when it is made. */
final class TimerEvent {
  private final long startMs = SystemClock.elapsedRealtime();

  long elapsedMs() {
    return SystemClock.elapsedRealtime() - startMs;
  }
}
