/*
 * Collects configuration values in a map; each set copies in an event's key-value pairs, so a
 * later event's value replaces an earlier one under the same key.
 */
package com.google.vr.internal.lullaby;

import java.util.HashMap;
import java.util.Map;

/** The configuration values of a registry, set from events. */
public class Config {
  private final Registry registry;
  private final Map<String, Object> values = new HashMap<>();

  public Config(Registry registry) {
    this.registry = registry;
  }

  /** Sets each value the event carries under its key. */
  public void set(Event event) {
    values.putAll(event.values);
  }
}
