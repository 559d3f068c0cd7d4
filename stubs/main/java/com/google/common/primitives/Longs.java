package com.google.common.primitives;

import java.util.Collection;

/** Stand-in for Guava's Longs: toArray, toByteArray and hashCode. */
public final class Longs {
  private Longs() {}

  /** The numbers unboxed into a new array, in the collection's order. */
  public static long[] toArray(Collection<? extends Number> collection) {
    long[] array = new long[collection.size()];
    int i = 0;
    for (Number value : collection) {
      array[i++] = value.longValue();
    }
    return array;
  }

  /** The eight bytes of the value, most significant first. */
  public static byte[] toByteArray(long value) {
    byte[] bytes = new byte[8];
    for (int i = 7; i >= 0; i--) {
      bytes[i] = (byte) value;
      value >>= 8;
    }
    return bytes;
  }

  /** Same as {@code Long.valueOf(value).hashCode()}. */
  public static int hashCode(long value) {
    return (int) (value ^ (value >>> 32));
  }
}
