package com.google.android.libraries.performance.primes.hprof;

/** Stand-in for the heap-dump parser's HprofPrimitiveArrayInstance: an array of primitives, which refers to nothing. */
public final class HprofPrimitiveArrayInstance extends HprofObject {
  public HprofPrimitiveArrayInstance(int id) {
    super(id, new int[0]);
  }
}
