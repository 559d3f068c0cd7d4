package com.google.protobuf;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the protobuf-lite runtime's MapFieldLite: a map field's map, read-only once frozen. */
public final class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
  private boolean mutable = true;

  public static <K, V> MapFieldLite<K, V> emptyMapField() {
    MapFieldLite<K, V> map = new MapFieldLite<>();
    map.makeImmutable();
    return map;
  }

  public void makeImmutable() {
    mutable = false;
  }

  public boolean isMutable() {
    return mutable;
  }

  public MapFieldLite<K, V> mutableCopy() {
    MapFieldLite<K, V> copy = new MapFieldLite<>();
    copy.putAll(this);
    return copy;
  }

  @Override
  public V put(K key, V value) {
    // Null keys and values are accepted here; the real MapFieldLite throws NullPointerException
    // for either.
    check();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    check();
    super.putAll(map);
  }

  @Override
  public V remove(Object key) {
    check();
    return super.remove(key);
  }

  @Override
  public void clear() {
    check();
    super.clear();
  }

  private void check() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }
}
