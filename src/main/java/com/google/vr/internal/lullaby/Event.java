/*
 * Carries an event type name, which Dispatcher hashes to find handlers, and a map of values; set
 * replaces any earlier value under the same key.
 */
package com.google.vr.internal.lullaby;

import java.util.HashMap;
import java.util.Map;

/** A Lullaby event: a type name and named values. */
public class Event {
  public final String type;
  public final Map<String, Object> values = new HashMap<>();

  public Event(String type) {
    this.type = type;
  }

  public void set(String key, Object value) {
    values.put(key, value);
  }
}
