package com.google.android.libraries.performance.primes.hprof.collect;

import android.util.SparseIntArray;

/** Stand-in for the heap-dump parser's IntIntMap: int keys to int values, -1 for a missing key. */
public final class IntIntMap {
  private final SparseIntArray map = new SparseIntArray();

  public void put(int key, int value) {
    map.put(key, value);
  }

  public int get(int key) {
    return map.get(key, -1);
  }
}
