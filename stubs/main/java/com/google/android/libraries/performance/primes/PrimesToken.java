package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's token: what only the library holds, to call its own internals. */
public final class PrimesToken {
  public static final PrimesToken PRIMES_TOKEN = new PrimesToken();

  private PrimesToken() {}
}
