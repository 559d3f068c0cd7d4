package com.google.android.libraries.performance.primes.hprof;

/** Stand-in for the heap-dump parser's HprofClass: a class of the dump; its children are its static references. */
public final class HprofClass extends HprofObject {
  public HprofClass(int id, int[] childIds) {
    super(id, childIds);
  }
}
