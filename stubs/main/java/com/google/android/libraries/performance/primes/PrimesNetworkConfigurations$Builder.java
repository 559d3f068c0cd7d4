package com.google.android.libraries.performance.primes;

/** Stand-in for the builder of the network monitor settings; the caller reads its fields. */
public final class PrimesNetworkConfigurations$Builder {
  public boolean enabled;
  public int batchSize = 1;
  public MetricExtensionProvider metricExtensionProvider;
}
