/*
 * Provides a recording service whose only setup is the superclass configuration with the
 * BACKGROUND_THREAD type. Instances come only from the static factory, because the constructor is
 * private.
 */
package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import javax.inject.Provider;

/**
 * Metric service used for recording traces; its work runs on a background thread.
 */
final class TraceMetricRecordingService extends AbstractMetricService {

  /**
   * Synchronized on the class, and it returns a fresh instance on every call rather than caching
   * one.
   */
  synchronized static TraceMetricRecordingService createService(
        Provider<MetricTransmitter> metricTransmitterProvider,
        Application application, Supplier<MetricStamper> metricStamperSupplier,
        Supplier<ListeningScheduledExecutorService> executorProvider) {
    return new TraceMetricRecordingService(
        metricTransmitterProvider, application, metricStamperSupplier, executorProvider);
  }

  private TraceMetricRecordingService(Provider<MetricTransmitter> metricTransmitterProvider,
      Application application, Supplier<MetricStamper> metricStamperSupplier,
      Supplier<ListeningScheduledExecutorService> executorProvider) {
    // Unlike the timer service, no qps limit is passed to the superclass here.
    super(metricTransmitterProvider, application, metricStamperSupplier,
        executorProvider,
        SolverVariable$Type.BACKGROUND_THREAD);
  }

  /**
   * Empty because this class holds no state of its own to release.
   */
  @Override final void shutdownService() {}
}
