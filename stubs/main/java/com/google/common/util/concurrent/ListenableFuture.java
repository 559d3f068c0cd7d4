package com.google.common.util.concurrent;

import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture: a future (the callers use it as a plain one). */
public interface ListenableFuture<V> extends Future<V> {}
