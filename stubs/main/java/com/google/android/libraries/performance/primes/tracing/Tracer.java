package com.google.android.libraries.performance.primes.tracing;

import com.google.android.libraries.performance.primes.PrimesToken;
import com.google.common.base.Preconditions;

/**
 * Stand-in for the performance-monitoring library's tracer. Nothing starts a trace in the
 * stand-in, so a cancel (which only the library's token may ask for) finds none to drop.
 */
public final class Tracer {
  private Tracer() {}

  public static void cancel(PrimesToken token) {
    Preconditions.checkNotNull(token);
  }
}
