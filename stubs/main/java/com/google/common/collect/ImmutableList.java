package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

/** Stand-in for Guava's ImmutableList: a fixed copy of its elements that refuses changes. */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
  private final Object[] elements;

  private ImmutableList(Object[] elements) {
    for (Object element : elements) {
      java.util.Objects.requireNonNull(element);
    }
    this.elements = elements;
  }

  @SafeVarargs
  public static <E> ImmutableList<E> of(E... elements) {
    return new ImmutableList<>(elements.clone());
  }

  public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
    return elements instanceof ImmutableList
        ? (ImmutableList<E>) elements
        : new ImmutableList<E>(elements.toArray());
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) elements[index];
  }

  @Override
  public int size() {
    return elements.length;
  }

  /** Collects elements in order, then makes an ImmutableList of them. */
  public static final class Builder<E> {
    private final List<E> elements = new ArrayList<>();

    public Builder() {}

    public Builder<E> add(E element) {
      // A null is accepted here and rejected only by build; Guava's builder throws
      // NullPointerException in add itself.
      elements.add(element);
      return this;
    }

    public ImmutableList<E> build() {
      return new ImmutableList<>(elements.toArray());
    }
  }
}
