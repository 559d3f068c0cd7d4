/*
 * Stateless MetricTransmitter whose one shared instance accepts each System Health metric and
 * drops it without sending, storing or reading it.
 */
package com.google.android.libraries.performance.primes.transmitter;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SystemHealthMetric;

/** Metric transmitter that discards all System Health Metrics. */
final class MetricTransmitter$$Lambda$0 implements MetricTransmitter {
  public static final MetricTransmitter $instance = new MetricTransmitter$$Lambda$0();

  private MetricTransmitter$$Lambda$0() {}

  @Override // com.google.android.libraries.performance.primes.transmitter.MetricTransmitter
  public final void send(SystemHealthProto$SystemHealthMetric systemHealthMetric) {}
}
