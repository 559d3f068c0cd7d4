package android.support.v4.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the support library's ArrayMap: a {@link SimpleArrayMap} that is also a
 * {@link Map}; its collection views read and remove through the index-based methods.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
  private final AbstractMap<K, V> view =
      new AbstractMap<K, V>() {
        @Override
        public Set<Entry<K, V>> entrySet() {
          return new AbstractSet<Entry<K, V>>() {
            @Override
            public int size() {
              return ArrayMap.this.size();
            }

            @Override
            public Iterator<Entry<K, V>> iterator() {
              return new Iterator<Entry<K, V>>() {
                int next;

                @Override
                public boolean hasNext() {
                  return next < ArrayMap.this.size();
                }

                @Override
                public Entry<K, V> next() {
                  final int i = next++;
                  return new SimpleEntry<K, V>(keyAt(i), valueAt(i)) {
                    @Override
                    public V setValue(V value) {
                      super.setValue(value);
                      return setValueAt(i, value);
                    }
                  };
                }

                @Override
                public void remove() {
                  // Unlike the support library, which throws IllegalStateException unless next()
                  // came just before, this removes the entry before the cursor, so a second call
                  // removes an earlier entry.
                  removeAt(--next);
                }
              };
            }
          };
        }
      };

  @Override
  public boolean containsValue(Object value) {
    return vals.contains(value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
      put(e.getKey(), e.getValue());
    }
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return view.entrySet();
  }

  @Override
  public Set<K> keySet() {
    return view.keySet();
  }

  @Override
  public Collection<V> values() {
    return view.values();
  }
}
