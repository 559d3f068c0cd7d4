package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Guava's ImmutableMap: an unmodifiable map that iterates in insertion order and
 * rejects duplicate keys and null keys or values.
 */
public final class ImmutableMap<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> entries;

  private ImmutableMap(Map<K, V> entries) {
    this.entries = Collections.unmodifiableMap(entries);
  }

  /** Takes alternating keys and values. */
  private static <K, V> ImmutableMap<K, V> ofPairs(Object... keysAndValues) {
    Builder<K, V> builder = new Builder<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      @SuppressWarnings("unchecked")
      K key = (K) keysAndValues[i];
      @SuppressWarnings("unchecked")
      V value = (V) keysAndValues[i + 1];
      builder.put(key, value);
    }
    return builder.build();
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1) {
    return ofPairs(k1, v1);
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2) {
    return ofPairs(k1, v1, k2, v2);
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    return ofPairs(k1, v1, k2, v2, k3, v3);
  }

  public static <K, V> ImmutableMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    return ofPairs(k1, v1, k2, v2, k3, v3, k4, v4);
  }

  public static <K, V> ImmutableMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    return ofPairs(k1, v1, k2, v2, k3, v3, k4, v4, k5, v5);
  }

  @Override
  public Set<Entry<K, V>> entrySet() {
    return entries.entrySet();
  }

  @Override
  public V get(Object key) {
    return entries.get(key);
  }

  @Override
  public boolean containsKey(Object key) {
    return entries.containsKey(key);
  }

  /** Collects entries in order, then makes an ImmutableMap of them. */
  public static final class Builder<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public Builder() {}

    public Builder<K, V> put(K key, V value) {
      if (key == null || value == null) {
        throw new NullPointerException("null key or value: " + key + "=" + value);
      }
      // A repeated key throws here, in put; Guava's builder accepts it in put and throws
      // IllegalArgumentException only when build is called.
      if (entries.put(key, value) != null) {
        throw new IllegalArgumentException("duplicate key: " + key);
      }
      return this;
    }

    public ImmutableMap<K, V> build() {
      return new ImmutableMap<>(new LinkedHashMap<>(entries));
    }
  }
}
