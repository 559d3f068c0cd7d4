/*
 * Holds the native registry handle and the Java-side callback lists keyed by event-type hash.
 * Dispatcher changes those lists inside synchronized(registry), the same monitor callbacks uses.
 */
package com.google.vr.internal.lullaby;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A Lullaby registry: the native registry's handle plus the global event connections made from
 * Java, which Dispatchers on this registry deliver to.
 */
public class Registry {
  public final long nativeRegistry;
  final Map<Long, List<Dispatcher.EventCallback>> globalCallbacks = new HashMap<>();

  Registry(long nativeRegistry) {
    this.nativeRegistry = nativeRegistry;
  }

  /** Wraps the registry a native shared_ptr points to. */
  public static Registry createFromNativeSharedPtr(long nativeSharedPtr) {
    return new Registry(nativeSharedPtr);
  }

  synchronized List<Dispatcher.EventCallback> callbacks(long hash) {
    List<Dispatcher.EventCallback> callbacks = globalCallbacks.get(hash);
    // Returns a copy so send can iterate while connections change; an unknown hash yields a new
    // empty list, never null.
    return callbacks == null ? new ArrayList<>() : new ArrayList<>(callbacks);
  }
}
