package com.google.common.base;

/** Stand-in for Guava's Strings: only isNullOrEmpty. */
public final class Strings {
  private Strings() {}

  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }
}
