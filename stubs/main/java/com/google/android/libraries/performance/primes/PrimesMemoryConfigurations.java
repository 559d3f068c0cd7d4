package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's memory monitor settings. */
public final class PrimesMemoryConfigurations {
  final boolean enabled;
  final int sampleRatePerSecond;

  /** The flags and the extension provider are settings of the monitor, which does not run here. */
  public PrimesMemoryConfigurations(boolean enabled, int sampleRatePerSecond, boolean recordMetricPerProcess,
      MetricExtensionProvider metricExtensionProvider, boolean forceGcBeforeRecord, boolean modifyMetricBeforeLog) {
    this.enabled = enabled;
    this.sampleRatePerSecond = sampleRatePerSecond;
  }

  PrimesMemoryConfigurations(boolean enabled) {
    this(enabled, 3, false, null, false, false);
  }

  public static PrimesMemoryConfigurations$Builder newBuilder() {
    return new PrimesMemoryConfigurations$Builder();
  }
}
