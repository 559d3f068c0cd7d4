package com.google.common.collect;

import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's SetMultimap: keys each mapped to a set of values. */
public interface SetMultimap<K, V> {
  /** The values of the key; an empty set when it has none. */
  Set<V> get(K key);

  /** Every key-value pair. */
  Set<Map.Entry<K, V>> entries();
}
