package com.google.common.base;

/** Stand-in for Guava's MoreObjects: only firstNonNull. */
public final class MoreObjects {
  private MoreObjects() {}

  /** Returns first unless it is null, then second, which must not be null. */
  public static <T> T firstNonNull(T first, T second) {
    return first != null ? first : Preconditions.checkNotNull(second);
  }
}
