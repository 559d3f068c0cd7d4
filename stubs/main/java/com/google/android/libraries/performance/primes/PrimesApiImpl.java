package com.google.android.libraries.performance.primes;

import android.app.Application;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the performance-monitoring library's API implementation: it gets its
 * configurations when init has run; like {@link PrimesApi}, it measures nothing.
 */
final class PrimesApiImpl extends PrimesApi {
  final Application application;
  final Supplier<ScheduledExecutorService> executorServiceSupplier;

  PrimesApiImpl(Application application, Supplier<ScheduledExecutorService> executorServiceSupplier) {
    super(null);
    this.application = application;
    this.executorServiceSupplier = executorServiceSupplier;
  }
}
