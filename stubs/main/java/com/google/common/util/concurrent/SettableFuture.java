package com.google.common.util.concurrent;

import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for Guava's SettableFuture: a future completed once by {@link #set} or
 * {@link #setException}; later calls return false and change nothing.
 */
public final class SettableFuture<V> extends CompletableFuture<V> implements ListenableFuture<V> {
  private SettableFuture() {}

  public static <V> SettableFuture<V> create() {
    return new SettableFuture<>();
  }

  public boolean set(V value) {
    return complete(value);
  }

  public boolean setException(Throwable throwable) {
    return completeExceptionally(throwable);
  }
}
