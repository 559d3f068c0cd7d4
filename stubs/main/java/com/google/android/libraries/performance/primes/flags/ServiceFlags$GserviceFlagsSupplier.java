package com.google.android.libraries.performance.primes.flags;

import android.app.Application;

import com.google.android.libraries.performance.primes.PrimesFlags;
import com.google.android.libraries.performance.primes.Supplier;

/**
 * Stand-in for the performance-monitoring library's flags read from Gservices; {@link PrimesFlags}
 * holds no flag here, so there is nothing to read and it gives the defaults.
 */
public final class ServiceFlags$GserviceFlagsSupplier implements Supplier<PrimesFlags> {
  public ServiceFlags$GserviceFlagsSupplier(Application application) {}

  @Override
  public PrimesFlags get() {
    return new PrimesFlags();
  }
}
