package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's ApiProvider: hands out the API to use. */
interface ApiProvider {
  PrimesApi getPrimesApi();
}
