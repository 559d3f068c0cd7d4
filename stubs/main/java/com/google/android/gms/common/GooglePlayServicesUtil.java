package com.google.android.gms.common;

import android.content.Context;

/** Stand-in for Play services' GooglePlayServicesUtil static checks. */
public final class GooglePlayServicesUtil {
  private GooglePlayServicesUtil() {}

  public static int isGooglePlayServicesAvailable(Context context) {
    // Always 0 here, as the light check is fixed at success in this stub.
    return GoogleApiAvailabilityLight.zzaMM.isGooglePlayServicesAvailable(context);
  }

  /** Whether {@code uid} belongs to the Play services package. */
  public static boolean zzf(Context context, int uid) {
    String[] packages = context.getPackageManager().getPackagesForUid(uid);
    if (packages != null) {
      for (String p : packages) {
        if (GoogleApiAvailabilityLight.GMS_PACKAGE.equals(p)) {
          return true;
        }
      }
    }
    return false;
  }
}
