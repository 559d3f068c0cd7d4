package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.support.constraint.solver.SolverVariable$Type;
import android.util.Log;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.nano.MessageNano;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SystemHealthMetric;
import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

/**
 * Stand-in for the performance-monitoring library's metric service base: it sends its services'
 * metrics to the transmitter, on the caller's thread or (for
 * {@code SolverVariable$Type.BACKGROUND_THREAD}) on the executor, at most qpsAllowed a second.
 * The transmitter takes the lite message: the nano metric's bytes are read as one.
 */
abstract class AbstractMetricService {
  private static final String TAG = "MetricService";

  private final Provider<MetricTransmitter> transmitterProvider;
  private final Supplier<? extends ScheduledExecutorService> executorSupplier;
  private final int threadType;
  private final int qpsAllowed;
  private long secondStartMs;
  private int sentThisSecond;

  AbstractMetricService(MetricTransmitter transmitter, Application application,
      Supplier<ScheduledExecutorService> executorSupplier, int threadType) {
    this(threadType, Integer.MAX_VALUE, () -> transmitter, executorSupplier);
  }

  AbstractMetricService(Provider<MetricTransmitter> transmitterProvider, Application application,
      com.google.common.base.Supplier<MetricStamper> metricStamperSupplier,
      com.google.common.base.Supplier<ListeningScheduledExecutorService> executorSupplier,
      int threadType) {
    this(threadType, Integer.MAX_VALUE, transmitterProvider, executorSupplier::get);
  }

  AbstractMetricService(Provider<MetricTransmitter> transmitterProvider, Application application,
      com.google.common.base.Supplier<MetricStamper> metricStamperSupplier,
      com.google.common.base.Supplier<ListeningScheduledExecutorService> executorSupplier,
      int threadType, int qpsAllowed) {
    this(threadType, qpsAllowed, transmitterProvider, executorSupplier::get);
  }

  private AbstractMetricService(int threadType, int qpsAllowed,
      Provider<MetricTransmitter> transmitterProvider,
      Supplier<? extends ScheduledExecutorService> executorSupplier) {
    this.threadType = threadType;
    this.qpsAllowed = qpsAllowed;
    this.transmitterProvider = transmitterProvider;
    this.executorSupplier = executorSupplier;
  }

  abstract void shutdownService();

  void recordSystemHealthMetric(SystemHealthMetric metric) {
    if (!takeRateSlot()) {
      return;
    }
    if (threadType == SolverVariable$Type.BACKGROUND_THREAD) {
      executorSupplier.get().execute(() -> send(metric));
    } else {
      send(metric);
    }
  }

  private synchronized boolean takeRateSlot() {
    long now = System.currentTimeMillis();
    if (now - secondStartMs >= 1000) {
      secondStartMs = now;
      sentThisSecond = 0;
    }
    return sentThisSecond++ < qpsAllowed;
  }

  private void send(SystemHealthMetric metric) {
    try {
      transmitterProvider.get().send(SystemHealthProto$SystemHealthMetric.DEFAULT_INSTANCE
          .getParserForType().parseFrom(MessageNano.toByteArray(metric)));
    } catch (InvalidProtocolBufferException e) {
      Log.w(TAG, "Metric not sent", e);
    }
  }
}
