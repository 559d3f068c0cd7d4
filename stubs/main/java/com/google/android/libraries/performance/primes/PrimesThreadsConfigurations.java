package com.google.android.libraries.performance.primes;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the performance-monitoring library's thread settings: the executor to use (null
 * for the library's own), and whether and how init waits for an activity to resume.
 */
final class PrimesThreadsConfigurations {
  final ScheduledExecutorService primesExecutorService;
  final PrimesThreadsConfigurations$InitAfterResumedFlag initAfterResumed;
  final PrimesThreadsConfigurations$ActivityResumedCallback activityResumedCallback;

  private PrimesThreadsConfigurations(Builder builder) {
    primesExecutorService = builder.primesExecutorService;
    initAfterResumed = builder.initAfterResumed;
    activityResumedCallback = builder.activityResumedCallback;
  }

  static Builder newBuilder() {
    return new Builder();
  }

  /** Builder of the thread settings; all of them unset by default. */
  static final class Builder {
    ScheduledExecutorService primesExecutorService;
    PrimesThreadsConfigurations$InitAfterResumedFlag initAfterResumed;
    PrimesThreadsConfigurations$ActivityResumedCallback activityResumedCallback;

    PrimesThreadsConfigurations build() {
      return new PrimesThreadsConfigurations(this);
    }
  }
}
