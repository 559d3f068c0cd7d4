/*
 * Keeps one instance per class in a process-wide static map, guarded by class-level
 * synchronization; a later put replaces the earlier instance.
 */
package com.google.vr.wally.eva.common;

import java.util.HashMap;
import java.util.Map;

/** Manually injectable map of types to instances. */
public final class InstanceMap {
    private static final Map<Class<?>, Object> instanceMap = new HashMap<>();

    public static synchronized <T> void put(Class<T> clss, T instance) {
        instanceMap.put(clss, instance);
    }

    public static synchronized <T> T get(Class<T> clss) {
        Object instance = instanceMap.get(clss);
        // Registering null for a class also ends in this exception.
        if (instance == null) {
            throw new IllegalStateException(
                    "No instance for " + clss.getName() + " has been provided.");
        }
        return (T) instance;
    }
}
