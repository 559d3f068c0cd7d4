/*
 * Records a registry, a blueprint name and a process-wide id for each created entity.
 */
package com.google.vr.internal.lullaby;

import java.util.concurrent.atomic.AtomicLong;

/** An entity created in a registry from a named blueprint. */
public class NativeEntity {
  /**
   * Shared by all registries. incrementAndGet makes the first id 1, so no entity gets 0, the key
   * Dispatcher uses for global connections.
   */
  private static final AtomicLong lastEntity = new AtomicLong();

  public final Registry registry;
  public final String name;
  public final long entity;

  private NativeEntity(Registry registry, String name) {
    this.registry = registry;
    this.name = name;
    this.entity = lastEntity.incrementAndGet();
  }

  public static NativeEntity create(Registry registry, String name) {
    return new NativeEntity(registry, name);
  }
}
