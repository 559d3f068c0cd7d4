package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for Guava's ImmutableSet: an unmodifiable set that keeps the order of first insertion. */
public final class ImmutableSet<E> extends AbstractSet<E> {
  private final Set<E> elements;

  private ImmutableSet(Set<E> elements) {
    this.elements = Collections.unmodifiableSet(elements);
  }

  @SafeVarargs
  public static <E> ImmutableSet<E> of(E... elements) {
    // Null elements are kept here; Guava's ImmutableSet throws NullPointerException on them.
    return new ImmutableSet<>(new LinkedHashSet<>(Arrays.asList(elements)));
  }

  @Override
  public Iterator<E> iterator() {
    return elements.iterator();
  }

  @Override
  public int size() {
    return elements.size();
  }

  @Override
  public boolean contains(Object o) {
    return elements.contains(o);
  }
}
