package com.google.android.libraries.performance.primes.jank;

import logs.proto.wireless.performance.mobile.nano.JankMetric;

/** Stand-in for the performance-monitoring library's per-scenario frame time measurement. */
public interface FrameTimeMeasurement {
  void addFrame(int frameMillis, int jankyThresholdMillis);

  boolean isMetricReadyToBeSent();

  JankMetric getMetric();
}
