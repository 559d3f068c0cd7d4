package com.google.android.libraries.performance.primes.hprof;

/** Stand-in for the heap-dump parser's HprofClassInstance: an instance of a class; its children are its reference fields. */
public final class HprofClassInstance extends HprofObject {
  public HprofClassInstance(int id, int[] childIds) {
    super(id, childIds);
  }
}
