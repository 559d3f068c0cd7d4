package com.google.android.libraries.performance.primes;

import android.util.Log;

import logs.proto.wireless.performance.mobile.nano.PrimesForPrimes;

/**
 * Stand-in for the performance-monitoring library's queue of its own metrics that sends nothing,
 * and its warning log.
 */
public final class PrimesForPrimesLogger$NoOpQueue implements PrimesForPrimesLogger$Queue {
  public static PrimesForPrimesLogger$Queue createInstance() {
    return new PrimesForPrimesLogger$NoOpQueue();
  }

  /** Logs msg (a format over args) as a warning, with the throwable's trace. */
  public static void w(String tag, String msg, Throwable throwable, Object... args) {
    Log.w(tag, args.length == 0 ? msg : String.format(msg, args), throwable);
  }

  @Override
  public void enqueueMessage(Supplier<PrimesForPrimes> eventSupplier) {}
}
