package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's Supplier: gives a value when asked. */
public interface Supplier<T> {
  T get();
}
