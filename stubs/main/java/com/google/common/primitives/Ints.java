package com.google.common.primitives;

/** Stand-in for Guava's Ints: only contains. */
public final class Ints {
  private Ints() {}

  public static boolean contains(int[] array, int target) {
    for (int value : array) {
      if (value == target) {
        return true;
      }
    }
    return false;
  }
}
