package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's no-op API: it keeps no configurations and starts nothing. */
final class NoopPrimesApi extends PrimesApi {
  NoopPrimesApi() {
    super(null);
  }
}
