package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's entry point. Initializing reads the app's
 * configurations once; the monitors it hands out accept their start calls and measure nothing.
 */
public final class Primes {
  public final PrimesApi primesApi;

  private Primes(PrimesApi primesApi) {
    this.primesApi = primesApi;
  }

  public static Primes initialize(PrimesStartupMeasure.StartupActivityInfo startupInfo) {
    return new Primes(new PrimesApi(startupInfo.configurationsProvider.get()));
  }
}
