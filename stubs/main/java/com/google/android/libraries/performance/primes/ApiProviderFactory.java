package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.content.SharedPreferences;

/** Stand-in for the performance-monitoring library's factory of API providers. */
interface ApiProviderFactory {
  ApiProvider create(
      Application application,
      PrimesConfigurationsProvider configurationsProvider,
      Supplier<PrimesFlags> flagsSupplier,
      Supplier<SharedPreferences> sharedPrefsSupplier,
      PrimesThreadsConfigurations threadsConfigurations,
      Supplier<PrimesForPrimesLogger$Queue> primesForPrimesQueueSupplier);
}
