/*
 * Wraps a timer service and adds trace cancellation on shutdown. The constructor builds an inner
 * TimerMetricServiceImpl from the same inputs given to the superclass, plus the sampler, flags and
 * timer map. Startup-timer calls pass straight through to that inner service, and shutdown stops
 * it before cancelling the tracer.
 */
package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.libraries.performance.primes.sampling.ProbabilitySampler;
import com.google.android.libraries.performance.primes.tracing.Tracer;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

/**
 * Implementation of {@link TimerMetricService} that delegates timer recording to a
 * {@link TimerMetricServiceImpl} and cancels any ongoing Primes trace when shut down.
 */
final class TimerMetricServiceWithTracingImpl extends AbstractMetricService
    implements TimerMetricService {
  /**
   * Inner service that performs every startup-timer recording; it is created in the constructor
   * rather than injected, so this object owns it.
   */
  private final TimerMetricService timerMetricService;
  private final TraceMetricService traceMetricService;

  TimerMetricServiceWithTracingImpl(
      Provider<MetricTransmitter> metricTransmitterProvider,
      Application application,
      Supplier<MetricStamper> metricStamperSupplier,
      Supplier<ListeningScheduledExecutorService> executorProvider,
      TraceMetricService traceMetricService,
      ProbabilitySampler sampler,
      int qpsAllowed,
      Optional<PrimesPerEventConfigurationFlags> perEventConfigurationFlags,
      ConcurrentHashMap<String, TimerEvent> timerEventMap) {
    // The superclass gets the SAME_THREAD type together with qpsAllowed, and the inner service
    // below receives the same qpsAllowed value.
    super(metricTransmitterProvider, application, metricStamperSupplier,
        executorProvider,
        SolverVariable$Type.SAME_THREAD,
        qpsAllowed);
    // The sampler, per-event flags and timerEventMap go only to the inner service, not to the
    // superclass.
    this.timerMetricService =
        new TimerMetricServiceImpl(
            metricTransmitterProvider,
            application,
            metricStamperSupplier,
            executorProvider,
            sampler,
            qpsAllowed,
            perEventConfigurationFlags,
            timerEventMap);
    this.traceMetricService = traceMetricService;
  }

  @Override
  public final ListenableFuture<Void> recordStartupTimer(
      TimerEvent timerEvent,
      String customEventName,
      boolean isTimerEventNameConstant,
      String accountableComponentName) {
    // Returns the inner service's future as is, so callers wait on the real recording and see its
    // failures.
    return timerMetricService.recordStartupTimer(timerEvent, customEventName,
        isTimerEventNameConstant, accountableComponentName);
  }

  @Override
  public final void shutdownService() {
    // The inner service is shut down first, then tracing under the Primes token is cancelled; both
    // steps run on every call.
    timerMetricService.shutdownService();
    Tracer.cancel(PrimesToken.PRIMES_TOKEN);
  }
}
