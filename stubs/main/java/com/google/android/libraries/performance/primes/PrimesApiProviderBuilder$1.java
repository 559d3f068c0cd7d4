package com.google.android.libraries.performance.primes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the performance-monitoring library's preferences supplier: the builder's own
 * supplier when one is set, else the application's "primes" preferences.
 */
final class PrimesApiProviderBuilder$1 implements Supplier<SharedPreferences> {
  private final PrimesApiProviderBuilder builder;

  PrimesApiProviderBuilder$1(PrimesApiProviderBuilder builder) {
    this.builder = builder;
  }

  @Override
  public SharedPreferences get() {
    return builder.sharedPrefsSupplier != null
        ? builder.sharedPrefsSupplier.get()
        : builder.application.getSharedPreferences("primes", Context.MODE_PRIVATE);
  }
}
