package com.google.common.base;

/** Stand-in for Guava's Suppliers: only the constant supplier. */
public final class Suppliers {
  private Suppliers() {}

  public static <T> Supplier<T> ofInstance(final T instance) {
    // Unlike Guava's, this lambda supplier is not serializable.
    return () -> instance;
  }
}
