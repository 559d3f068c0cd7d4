package com.google.android.libraries.performance.primes.hprof;

/**
 * Stand-in for the heap-dump parser's object: one object of the dump and the ids of the objects
 * it refers to (0 for a null reference).
 */
public abstract class HprofObject {
  public final int id;
  private final int[] childIds;

  HprofObject(int id, int[] childIds) {
    this.id = id;
    this.childIds = childIds;
  }

  public int getChildCount(ParseContext parseContext) {
    return childIds.length;
  }

  public int getChildValue(ParseContext parseContext, int index) {
    return childIds[index];
  }
}
