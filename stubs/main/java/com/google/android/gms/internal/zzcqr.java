package com.google.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Stand-in for Play services' measurement settings: the switches an app sets in its manifest's meta-data. */
public final class zzcqr extends zzctm {
  zzcqr(zzcsp services) {
    super(services);
  }

  /** A check of how the library was built; the stand-in has one build only, so it passes. */
  public static void zzAw() {
  }

  /** Whether the Google services settings turn measurement off; the stand-in reads none. */
  static boolean zzse() {
    return false;
  }

  /** The library's version. */
  static long zzzH() {
    return 1L;
  }

  /** The app's boolean meta-data of that name; null when it isn't set. */
  Boolean zzdT(String name) {
    try {
      ApplicationInfo info = getContext().getPackageManager()
          .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = info.metaData;
      return metaData == null || !metaData.containsKey(name) ? null : metaData.getBoolean(name);
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /** Whether the app turned measurement off for good. */
  boolean zzAx() {
    return Boolean.TRUE.equals(zzdT("firebase_analytics_collection_deactivated"));
  }
}
