package com.google.protobuf;

import java.util.Collection;
import java.util.List;

/** Stand-in for the protobuf-lite runtime's AbstractMessageLite: the helper generated builders call. */
public abstract class AbstractMessageLite {
  /** Appends values to list, refusing null elements as generated adders do. */
  protected static <T> void addAll(Iterable<T> values, List<? super T> list) {
    if (values instanceof Collection) {
      for (T value : values) {
        if (value == null) {
          throw new NullPointerException("Element is null");
        }
      }
      list.addAll((Collection<? extends T>) values);
      return;
    }
    for (T value : values) {
      if (value == null) {
        throw new NullPointerException("Element is null");
      }
      list.add(value);
    }
  }
}
