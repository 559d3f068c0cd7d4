package com.google.common.base;

/** Stand-in for Guava's Function: maps one value to another. */
public interface Function<F, T> {
  T apply(F input);
}
