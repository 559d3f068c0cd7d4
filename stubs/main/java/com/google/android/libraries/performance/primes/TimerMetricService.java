package com.google.android.libraries.performance.primes;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for the performance-monitoring library's timer service. */
interface TimerMetricService {
  ListenableFuture<Void> recordStartupTimer(TimerEvent timerEvent, String customEventName,
      boolean isTimerEventNameConstant, String accountableComponentName);

  void shutdownService();
}
