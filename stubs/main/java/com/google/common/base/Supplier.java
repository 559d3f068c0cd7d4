package com.google.common.base;

/** Stand-in for Guava's Supplier: hands out a value on request. */
public interface Supplier<T> {
  T get();
}
