/*
 * Holds a PersistentStorage built over the given SharedPreferences and exposes it as a public
 * field.
 */
package com.google.android.libraries.performance.primes.battery;

import android.content.SharedPreferences;

import com.google.android.libraries.performance.primes.persistent.PersistentStorage;

/** Wraps a {@link PersistentStorage} backed by {@link SharedPreferences}. */
public final class StatsStorage {
  public final PersistentStorage storage;

  public StatsStorage(SharedPreferences preferences) {
    this.storage = new PersistentStorage(preferences);
  }
}
