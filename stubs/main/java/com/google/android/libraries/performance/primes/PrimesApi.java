package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's API: it keeps the configurations it was
 * started with; no memory or crash monitoring runs here.
 */
public class PrimesApi {
  volatile PrimesConfigurations configurations;

  PrimesApi(PrimesConfigurations configurations) {
    this.configurations = configurations;
  }

  public void startMemoryMonitor() {}

  public void startCrashMonitor() {}
}
