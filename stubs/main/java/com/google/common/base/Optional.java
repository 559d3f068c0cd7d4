package com.google.common.base;

import java.io.Serializable;

/**
 * Stand-in for Guava's Optional: an immutable holder of one non-null value or of nothing.
 */
public final class Optional<T> implements Serializable {
  private static final Optional<Object> ABSENT = new Optional<>(null);

  private final T value;

  private Optional(T value) {
    this.value = value;
  }

  public static <T> Optional<T> of(T value) {
    return new Optional<>(Preconditions.checkNotNull(value));
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> absent() {
    return (Optional<T>) ABSENT;
  }

  public static <T> Optional<T> fromNullable(T value) {
    return value == null ? Optional.<T>absent() : new Optional<>(value);
  }

  public boolean isPresent() {
    return value != null;
  }

  /** Throws IllegalStateException when absent. */
  public T get() {
    Preconditions.checkState(value != null, "Optional.get() cannot be called on an absent value");
    return value;
  }

  /** The value, or defaultValue (not null) when absent. */
  public T or(T defaultValue) {
    return value != null ? value : Preconditions.checkNotNull(defaultValue);
  }

  public T orNull() {
    return value;
  }

  public <V> Optional<V> transform(Function<? super T, V> function) {
    // When absent, a null function returns absent here without error; Guava's Optional throws
    // NullPointerException for a null function even when absent.
    return value == null ? Optional.<V>absent() : Optional.of(function.apply(value));
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Optional && java.util.Objects.equals(value, ((Optional<?>) other).value);
  }

  @Override
  public int hashCode() {
    return value == null ? 0x79a31aac : 0x598df91c + value.hashCode();
  }

  @Override
  public String toString() {
    return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
  }
}
