/*
 * Adapts a Supplier to the javax.inject Provider interface, so each get() call asks the supplier
 * again for its value.
 */
package com.google.android.libraries.performance.primes.battery;

import com.google.common.base.Supplier;

import javax.inject.Provider;

/** Provider that delegates to a {@link Supplier}. */
public class HealthStatsProtos$1 implements Provider {
  public final Supplier supplier;

  public HealthStatsProtos$1(Supplier supplier) {
    this.supplier = supplier;
  }

  public static Provider of(Supplier supplier) {
    return new HealthStatsProtos$1(supplier);
  }

  @Override
  public Object get() {
    return supplier.get();
  }
}
