package com.google.common.collect;

import java.util.Collections;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

/** Stand-in for Guava's ImmutableSortedMap: an unmodifiable map sorted by its keys. */
public final class ImmutableSortedMap<K, V> extends java.util.AbstractMap<K, V> {
  private final NavigableMap<K, V> entries;

  private ImmutableSortedMap(NavigableMap<K, V> entries) {
    this.entries = Collections.unmodifiableNavigableMap(entries);
  }

  /** A builder sorting keys by their natural order. */
  public static <K extends Comparable<?>, V> Builder<K, V> naturalOrder() {
    return new Builder<>();
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return entries.entrySet();
  }

  /** The entry with the greatest key not above the given key, or null. */
  public Map.Entry<K, V> floorEntry(K key) {
    return entries.floorEntry(key);
  }

  /** Collects entries, then makes an ImmutableSortedMap of them. */
  public static final class Builder<K, V> {
    private final TreeMap<K, V> entries = new TreeMap<>();

    Builder() {}

    public Builder<K, V> put(K key, V value) {
      // A repeated key throws here, in put; Guava's builder throws IllegalArgumentException only
      // at build.
      if (entries.put(key, java.util.Objects.requireNonNull(value)) != null) {
        throw new IllegalArgumentException("duplicate key: " + key);
      }
      return this;
    }

    public ImmutableSortedMap<K, V> build() {
      return new ImmutableSortedMap<>(new TreeMap<>(entries));
    }
  }
}
