package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Stand-in for the performance-monitoring library's default provider factory: its providers build
 * the real API. The stand-in logs nothing about itself, so the queue of its own metrics goes
 * unused, and it is never shut down.
 */
final class ApiProviderDefault implements ApiProviderFactory {
  @Override
  public ApiProvider create(
      Application application,
      PrimesConfigurationsProvider configurationsProvider,
      Supplier<PrimesFlags> flagsSupplier,
      Supplier<SharedPreferences> sharedPrefsSupplier,
      PrimesThreadsConfigurations threadsConfigurations,
      Supplier<PrimesForPrimesLogger$Queue> primesForPrimesQueueSupplier) {
    Shutdown shutdown = new Shutdown();
    return new ApiProviderDefault$2(application, threadsConfigurations, configurationsProvider,
        flagsSupplier, sharedPrefsSupplier, () -> shutdown);
  }
}
