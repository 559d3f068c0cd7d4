package com.google.android.libraries.performance.primes;

import java.nio.charset.StandardCharsets;

/** Stand-in for the performance-monitoring library's name hashing: a 64-bit FNV-1a hash of the UTF-8 bytes. */
public final class Hashing {
  private Hashing() {}

  /** The hash of name, or null for a null or empty name. */
  public static Long hash(String name) {
    if (name == null || name.isEmpty()) {
      return null;
    }
    long hash = 0xcbf29ce484222325L;
    for (byte b : name.getBytes(StandardCharsets.UTF_8)) {
      hash = (hash ^ (b & 0xff)) * 0x100000001b3L;
    }
    return hash;
  }
}
