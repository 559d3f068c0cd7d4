package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's network monitor settings. */
public final class PrimesNetworkConfigurations {
  final boolean enabled;
  final int batchSize;

  PrimesNetworkConfigurations(boolean enabled) {
    this(enabled, null, false, 1, null);
  }

  /** The sanitizer, its flag and the extension provider are settings of the monitor, which does not run here. */
  public PrimesNetworkConfigurations(boolean enabled, Object urlSanitizer, boolean sanitizeUrls, int batchSize,
      MetricExtensionProvider metricExtensionProvider) {
    this.enabled = enabled;
    this.batchSize = batchSize;
  }
}
