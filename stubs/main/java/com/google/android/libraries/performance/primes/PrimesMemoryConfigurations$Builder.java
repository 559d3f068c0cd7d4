package com.google.android.libraries.performance.primes;

/** Stand-in for the builder of the memory monitor settings; the caller reads its fields. */
public final class PrimesMemoryConfigurations$Builder {
  public boolean enabled;
  public int sampleRatePerSecond = 3;
  public MetricExtensionProvider metricExtensionProvider;
}
