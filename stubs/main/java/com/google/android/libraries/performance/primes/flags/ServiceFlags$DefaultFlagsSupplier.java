package com.google.android.libraries.performance.primes.flags;

import com.google.android.libraries.performance.primes.PrimesFlags;
import com.google.android.libraries.performance.primes.Supplier;

/** Stand-in for the performance-monitoring library's default flags: the flags as they are by default. */
public final class ServiceFlags$DefaultFlagsSupplier implements Supplier<PrimesFlags> {
  @Override
  public PrimesFlags get() {
    return new PrimesFlags();
  }
}
