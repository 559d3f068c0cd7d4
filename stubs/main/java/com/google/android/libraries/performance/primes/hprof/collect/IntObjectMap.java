package com.google.android.libraries.performance.primes.hprof.collect;

import android.util.SparseArray;

/** Stand-in for the heap-dump parser's IntObjectMap: int keys to objects, null for a missing key. */
public final class IntObjectMap<T> {
  private final SparseArray<T> map = new SparseArray<>();

  public void put(int key, T value) {
    map.put(key, value);
  }

  public T get(int key) {
    return map.get(key);
  }
}
