package com.google.common.collect;

import com.google.common.base.Function;

/** Stand-in for Guava's Maps: only uniqueIndex. */
public final class Maps {
  private Maps() {}

  /** Maps each value's key (from the function) to the value; duplicate keys throw. */
  public static <K, V> ImmutableMap<K, V> uniqueIndex(
      Iterable<V> values, Function<? super V, K> keyFunction) {
    ImmutableMap.Builder<K, V> builder = new ImmutableMap.Builder<>();
    for (V value : values) {
      builder.put(keyFunction.apply(value), value);
    }
    return builder.build();
  }
}
