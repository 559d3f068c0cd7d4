package android.support.v4.util;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Stand-in for the support library's SimpleArrayMap: a small map kept as two parallel lists in
 * insertion order, reachable by key and by index.
 */
public class SimpleArrayMap<K, V> {
  final ArrayList<K> keys = new ArrayList<>();
  final ArrayList<V> vals = new ArrayList<>();

  public SimpleArrayMap() {}

  public SimpleArrayMap(int capacity) {
    keys.ensureCapacity(capacity);
    vals.ensureCapacity(capacity);
  }

  public int indexOfKey(Object key) {
    return keys.indexOf(key);
  }

  public boolean containsKey(Object key) {
    return keys.contains(key);
  }

  public V get(Object key) {
    int i = keys.indexOf(key);
    return i < 0 ? null : vals.get(i);
  }

  public V put(K key, V value) {
    int i = keys.indexOf(key);
    if (i >= 0) {
      return vals.set(i, value);
    }
    // New keys go at the end, so indexes follow insertion order, unlike the support library, which
    // keeps entries ordered by key hash.
    keys.add(key);
    vals.add(value);
    return null;
  }

  public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
    for (int i = 0; i < map.size(); i++) {
      put(map.keyAt(i), map.valueAt(i));
    }
  }

  public V remove(Object key) {
    int i = keys.indexOf(key);
    return i < 0 ? null : removeAt(i);
  }

  public V removeAt(int index) {
    keys.remove(index);
    return vals.remove(index);
  }

  public K keyAt(int index) {
    return keys.get(index);
  }

  public V valueAt(int index) {
    return vals.get(index);
  }

  public V setValueAt(int index, V value) {
    return vals.set(index, value);
  }

  public int size() {
    return keys.size();
  }

  public boolean isEmpty() {
    return keys.isEmpty();
  }

  public void clear() {
    keys.clear();
    vals.clear();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only another SimpleArrayMap can be equal here, where the support library also compares
    // against any Map with the same entries.
    if (!(o instanceof SimpleArrayMap) || ((SimpleArrayMap<?, ?>) o).size() != size()) {
      return false;
    }
    SimpleArrayMap<?, ?> other = (SimpleArrayMap<?, ?>) o;
    for (int i = 0; i < size(); i++) {
      int j = other.indexOfKey(keyAt(i));
      if (j < 0 || !Objects.equals(valueAt(i), other.valueAt(j))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int h = 0;
    for (int i = 0; i < size(); i++) {
      h += Objects.hashCode(keyAt(i)) ^ Objects.hashCode(valueAt(i));
    }
    return h;
  }

  @Override
  public String toString() {
    StringBuilder b = new StringBuilder("{");
    for (int i = 0; i < size(); i++) {
      b.append(i > 0 ? ", " : "").append(keyAt(i)).append('=').append(valueAt(i));
    }
    return b.append('}').toString();
  }
}
