package com.google.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Play services' measurement preferences, kept in the app's shared preferences. */
public final class zzcsa {
  /** A switch the app info carries (inverted); the stand-in never sets it. */
  boolean zzbQT;
  /** When the app was first opened; 0 until then. */
  final LongPreference zzbQG;

  zzcsa(Context context) {
    zzbQG = new LongPreference(
        context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE),
        "first_open_time");
  }

  /** One long preference. */
  static final class LongPreference {
    private final SharedPreferences prefs;
    private final String key;

    LongPreference(SharedPreferences prefs, String key) {
      this.prefs = prefs;
      this.key = key;
    }

    Long get() {
      return prefs.getLong(key, 0L);
    }
  }
}
