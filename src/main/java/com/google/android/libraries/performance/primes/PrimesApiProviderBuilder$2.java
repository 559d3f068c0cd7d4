/*
 * Supplier whose get returns the result of NoOpQueue.createInstance on each call.
 */
package com.google.android.libraries.performance.primes;

final class PrimesApiProviderBuilder$2 implements Supplier {
  @Override
  public final Object get() {
    return PrimesForPrimesLogger$NoOpQueue.createInstance();
  }
}
