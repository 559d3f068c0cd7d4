package com.google.android.libraries.performance.primes.hprof;

/** Stand-in for the heap-dump parser's HprofArrayInstance: an array of objects; its children are its elements. */
public final class HprofArrayInstance extends HprofObject {
  public HprofArrayInstance(int id, int[] childIds) {
    super(id, childIds);
  }
}
