package com.google.android.libraries.performance.primes.persistent;

import android.content.SharedPreferences;

/** Stand-in for the performance-monitoring library's PersistentStorage: the preferences it keeps stats in. */
public final class PersistentStorage {
  public final SharedPreferences preferences;

  public PersistentStorage(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}
