package com.google.common.collect;

import com.google.common.base.Function;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Stand-in for Guava's Lists: a list copy and a live transformed view. */
public final class Lists {
  private Lists() {}

  public static <E> ArrayList<E> newArrayList(Iterable<? extends E> elements) {
    ArrayList<E> list = new ArrayList<>();
    for (E element : elements) {
      list.add(element);
    }
    return list;
  }

  /** A view of the list whose elements are passed through the function on each read. */
  public static <F, T> List<T> transform(
      final List<F> fromList, final Function<? super F, ? extends T> function) {
    // Removing from this view throws UnsupportedOperationException; Guava's view removes the
    // element from fromList.
    return new AbstractList<T>() {
      @Override
      public T get(int index) {
        return function.apply(fromList.get(index));
      }

      @Override
      public int size() {
        return fromList.size();
      }
    };
  }
}
