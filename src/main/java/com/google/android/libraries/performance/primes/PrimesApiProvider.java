/*
 * Builds an ApiProvider for an Application by filling a PrimesApiProviderBuilder with default
 * settings, then reading each field back, null-checked, and handing them to the builder's factory.
 * Construction runs in a fixed order, so the builder's fields are always set before they are read.
 * Any null application or configurations provider fails with NullPointerException before the
 * factory is reached.
 */
package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.content.SharedPreferences;
import com.google.common.base.Preconditions;

import com.google.android.libraries.performance.primes.flags.ServiceFlags$DefaultFlagsSupplier;
import com.google.android.libraries.performance.primes.flags.ServiceFlags$GserviceFlagsSupplier;

import java.util.concurrent.atomic.AtomicInteger;

public final class PrimesApiProvider {
  private static final AtomicInteger nextPipelineId = new AtomicInteger();

  public static ApiProvider newInstance(
      Application application, PrimesConfigurationsProvider configurationsProvider) {
    PrimesThreadsConfigurations threadsConfigs = PrimesThreadsConfigurations.newBuilder().build();
    // The checked application is reused for both the builder and the GService flags supplier, so a
    // null one fails here first.
    Application checkedApplication = Preconditions.checkNotNull(application);
    PrimesApiProviderBuilder builder = new PrimesApiProviderBuilder(checkedApplication);
    builder.flagsSupplier = new ServiceFlags$DefaultFlagsSupplier();
    builder.apiProviderFactory = new ApiProviderDefault();
    // This replaces the default supplier assigned just above, so the GService-backed supplier is
    // the one passed to the factory.
    builder.flagsSupplier = new ServiceFlags$GserviceFlagsSupplier(checkedApplication);
    builder.configurationsProvider = Preconditions.checkNotNull(configurationsProvider);
    builder.threadsConfigurations = Preconditions.checkNotNull(threadsConfigs);

    ApiProviderFactory factory = Preconditions.checkNotNull(builder.apiProviderFactory);
    Application builderApplication = Preconditions.checkNotNull(builder.application);
    PrimesConfigurationsProvider builderConfigurationsProvider =
        Preconditions.checkNotNull(builder.configurationsProvider);
    Supplier<PrimesFlags> flagsSupplier = Preconditions.checkNotNull(builder.flagsSupplier);
    Supplier<SharedPreferences> sharedPrefsSupplier = builder.sharedPrefsSupplier;
    PrimesApiProviderBuilder$1 builderSupplier = new PrimesApiProviderBuilder$1(builder);
    // Falls back to a freshly built default when the builder field is null.
    PrimesThreadsConfigurations builderThreadsConfigs = builder.threadsConfigurations == null
        ? PrimesThreadsConfigurations.newBuilder().build()
        : builder.threadsConfigurations;
    Supplier<Shutdown> shutdownSupplier = builder.shutdownSupplier;
    // The last argument supplies the no-op PrimesForPrimes queue used by the provider.
    return factory.create(
        builderApplication,
        builderConfigurationsProvider,
        flagsSupplier,
        builderSupplier,
        builderThreadsConfigs,
        new PrimesApiProviderBuilder$2());
  }
}
