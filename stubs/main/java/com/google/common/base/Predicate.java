package com.google.common.base;

/** Stand-in for Guava's Predicate: a yes/no test on a value. */
public interface Predicate<T> {
  boolean apply(T input);
}
