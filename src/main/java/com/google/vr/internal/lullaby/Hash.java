/*
 * Hashes a name to the 32-bit key used for event types. The int arithmetic wraps at every step,
 * and the final mask widens the result to a non-negative long.
 */
package com.google.vr.internal.lullaby;

/** The hash that keys Lullaby names (event types): 32-bit FNV-1a of the name's characters. */
public final class Hash {
  private Hash() {}

  public static long hash(String name) {
    int hash = 0x811c9dc5;
    for (int i = 0; i < name.length(); i++) {
      hash = (hash ^ name.charAt(i)) * 0x01000193;
    }
    return hash & 0xffffffffL;
  }
}
