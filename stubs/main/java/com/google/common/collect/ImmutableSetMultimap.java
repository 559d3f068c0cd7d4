/*
 * Only get, entries and a builder are here: unlike Guava's class, equals and hashCode are
 * Object's, so two multimaps holding the same pairs are not equal, and there is no static
 * builder() or of().
 */
package com.google.common.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's ImmutableSetMultimap: an unmodifiable {@link SetMultimap} in insertion order. */
public final class ImmutableSetMultimap<K, V> implements SetMultimap<K, V> {
  private final Map<K, Set<V>> map;
  private final Set<Map.Entry<K, V>> entries;

  private ImmutableSetMultimap(Map<K, Set<V>> map) {
    Set<Map.Entry<K, V>> all = new LinkedHashSet<>();
    for (Map.Entry<K, Set<V>> entry : map.entrySet()) {
      entry.setValue(Collections.unmodifiableSet(entry.getValue()));
      for (V value : entry.getValue()) {
        all.add(new AbstractMap.SimpleImmutableEntry<>(entry.getKey(), value));
      }
    }
    this.map = map;
    this.entries = Collections.unmodifiableSet(all);
  }

  @Override
  public Set<V> get(K key) {
    Set<V> values = map.get(key);
    return values != null ? values : Collections.<V>emptySet();
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return entries;
  }

  /** Collects key-value pairs, then makes an ImmutableSetMultimap of them. */
  public static final class Builder<K, V> {
    private final Map<K, Set<V>> map = new LinkedHashMap<>();

    public Builder() {}

    public Builder<K, V> put(K key, V value) {
      java.util.Objects.requireNonNull(value);
      map.computeIfAbsent(java.util.Objects.requireNonNull(key), k -> new LinkedHashSet<>())
          .add(value);
      return this;
    }

    public ImmutableSetMultimap<K, V> build() {
      Map<K, Set<V>> copy = new LinkedHashMap<>();
      for (Map.Entry<K, Set<V>> entry : map.entrySet()) {
        copy.put(entry.getKey(), new LinkedHashSet<>(entry.getValue()));
      }
      return new ImmutableSetMultimap<>(copy);
    }
  }
}
