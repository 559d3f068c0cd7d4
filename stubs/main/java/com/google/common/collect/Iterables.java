package com.google.common.collect;

import com.google.common.base.Predicate;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Guava's Iterables: the few helpers over any Iterable the app calls. */
public final class Iterables {
  private Iterables() {}

  /** The first element, or defaultValue when there is none. */
  public static <T> T getFirst(Iterable<? extends T> iterable, T defaultValue) {
    Iterator<? extends T> iterator = iterable.iterator();
    return iterator.hasNext() ? iterator.next() : defaultValue;
  }

  /** The position of the first element the predicate accepts, or -1. */
  public static <T> int indexOf(Iterable<T> iterable, Predicate<? super T> predicate) {
    // An empty iterable with a null predicate returns -1 here; Guava's Iterables throws
    // NullPointerException for the null predicate.
    int index = 0;
    for (T element : iterable) {
      if (predicate.apply(element)) {
        return index;
      }
      index++;
    }
    return -1;
  }

  /** The elements copied into a new array of the given component type. */
  public static <T> T[] toArray(Iterable<? extends T> iterable, Class<T> type) {
    List<T> list = new ArrayList<>();
    for (T element : iterable) {
      list.add(element);
    }
    @SuppressWarnings("unchecked")
    T[] array = (T[]) Array.newInstance(type, list.size());
    return list.toArray(array);
  }
}
