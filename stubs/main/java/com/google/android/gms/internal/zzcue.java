package com.google.android.gms.internal;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play services' measurement screen tracker: the screen each app is on now. */
public final class zzcue {
  private final Map<String, AppMeasurement.zzb> screens = new HashMap<>();

  /** Sets the app's screen; null: none. */
  synchronized void zza(String appId, AppMeasurement.zzb screen) {
    if (screen == null) {
      screens.remove(appId);
    } else {
      screens.put(appId, screen);
    }
  }
}
