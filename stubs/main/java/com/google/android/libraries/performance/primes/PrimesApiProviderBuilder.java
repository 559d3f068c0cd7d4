package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.content.SharedPreferences;

/** Stand-in for the performance-monitoring library's provider builder: the parts its caller sets and reads back. */
final class PrimesApiProviderBuilder {
  final Application application;
  ApiProviderFactory apiProviderFactory;
  PrimesConfigurationsProvider configurationsProvider;
  Supplier<PrimesFlags> flagsSupplier;
  Supplier<SharedPreferences> sharedPrefsSupplier;
  Supplier<Shutdown> shutdownSupplier;
  PrimesThreadsConfigurations threadsConfigurations;

  PrimesApiProviderBuilder(Application application) {
    this.application = application;
  }
}
