package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's package (app size) monitor settings. */
public final class PrimesPackageConfigurations {
  final boolean enabled;

  public PrimesPackageConfigurations(boolean enabled) {
    this.enabled = enabled;
  }
}
