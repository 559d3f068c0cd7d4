/*
 * Creates entities by wrapping a native entity built from a registry and a name.
 */
package com.google.vr.internal.lullaby;

public final class Entity extends BaseEntity<Event> {
    public static Entity create(Registry registry, String name) {
        return new Entity(NativeEntity.create(registry, name));
    }

    private Entity(NativeEntity nativeEntity) {
    }
}
