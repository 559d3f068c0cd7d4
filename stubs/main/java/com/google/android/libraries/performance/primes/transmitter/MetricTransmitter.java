package com.google.android.libraries.performance.primes.transmitter;

import logs.proto.wireless.performance.mobile.SystemHealthProto$SystemHealthMetric;

/** Stand-in for the performance-monitoring library's MetricTransmitter: where recorded metrics are sent. */
public interface MetricTransmitter {
  void send(SystemHealthProto$SystemHealthMetric metric);
}
