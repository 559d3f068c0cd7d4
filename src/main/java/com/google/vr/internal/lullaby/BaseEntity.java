/*
 * Wraps a NativeEntity so Java code can refer to an entity made in a registry; instances come from
 * create, because the constructor is package-private.
 */
package com.google.vr.internal.lullaby;

/** Base of the Java entity wrappers; T is the event type the entity handles. */
public class BaseEntity<T> {
  public NativeEntity nativeEntity;

  BaseEntity() {}

  /** Creates an entity in the registry from the named blueprint. */
  public static BaseEntity<Event> create(Registry registry, String name) {
    BaseEntity<Event> entity = new BaseEntity<>();
    entity.nativeEntity = NativeEntity.create(registry, name);
    return entity;
  }
}
