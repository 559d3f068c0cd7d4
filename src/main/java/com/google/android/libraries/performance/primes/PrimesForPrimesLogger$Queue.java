/*
 * Contract for a queue that takes PrimesForPrimes events wrapped in suppliers.
 */
package com.google.android.libraries.performance.primes;

import logs.proto.wireless.performance.mobile.nano.PrimesForPrimes;

public interface PrimesForPrimesLogger$Queue {
  void enqueueMessage(Supplier<PrimesForPrimes> eventSupplier);
}
