package com.polidea.rxandroidble.internal.operations;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;

/** Stand-in for RxAndroidBle v1's TimeoutConfiguration: how long an operation may take, timed on a scheduler. */
public class TimeoutConfiguration {
  public final long timeout;
  public final TimeUnit timeoutTimeUnit;
  public final Scheduler timeoutScheduler;

  public TimeoutConfiguration(long timeout, TimeUnit timeoutTimeUnit, Scheduler timeoutScheduler) {
    this.timeout = timeout;
    this.timeoutTimeUnit = timeoutTimeUnit;
    this.timeoutScheduler = timeoutScheduler;
  }
}
