package com.google.android.libraries.performance.primes.jank;

/** Stand-in for the performance-monitoring library's factory of frame time measurements. */
public interface FrameTimeMeasurementFactory {
  FrameTimeMeasurement newMeasurement(String scenario);
}
