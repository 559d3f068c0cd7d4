package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.libraries.performance.primes.sampling.ProbabilitySampler;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;
import logs.proto.wireless.performance.mobile.nano.TimerMetric;

/**
 * Stand-in for the performance-monitoring library's timer service: a sampled timer goes out as a
 * metric with its event name and how long the event has run; the future is done once it is sent.
 */
final class TimerMetricServiceImpl extends AbstractMetricService implements TimerMetricService {
  private final ProbabilitySampler sampler;

  TimerMetricServiceImpl(Provider<MetricTransmitter> metricTransmitterProvider,
      Application application, Supplier<MetricStamper> metricStamperSupplier,
      Supplier<ListeningScheduledExecutorService> executorProvider, ProbabilitySampler sampler,
      int qpsAllowed, Optional<PrimesPerEventConfigurationFlags> perEventConfigurationFlags,
      ConcurrentHashMap<String, TimerEvent> timerEventMap) {
    super(metricTransmitterProvider, application, metricStamperSupplier, executorProvider,
        SolverVariable$Type.SAME_THREAD, qpsAllowed);
    this.sampler = sampler;
  }

  @Override
  public ListenableFuture<Void> recordStartupTimer(TimerEvent timerEvent, String customEventName,
      boolean isTimerEventNameConstant, String accountableComponentName) {
    if (sampler.isSampleable()) {
      SystemHealthMetric metric = new SystemHealthMetric();
      if (isTimerEventNameConstant) {
        metric.constantEventName = customEventName;
      } else {
        metric.customEventName = customEventName;
      }
      metric.timerMetric = new TimerMetric();
      metric.timerMetric.durationMs = timerEvent.elapsedMs();
      recordSystemHealthMetric(metric);
    }
    SettableFuture<Void> done = SettableFuture.create();
    done.set(null);
    return done;
  }

  @Override
  public void shutdownService() {}
}
