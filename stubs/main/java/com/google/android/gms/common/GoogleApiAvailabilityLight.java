package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Play services' GoogleApiAvailabilityLight. The stand-in Play services are part of
 * the app, so they are always available; an error code still maps to the Play Store page that
 * would fix it.
 */
public class GoogleApiAvailabilityLight {
  public static final GoogleApiAvailabilityLight zzaMM = new GoogleApiAvailabilityLight();
  static final String GMS_PACKAGE = "com.google.android.gms";

  GoogleApiAvailabilityLight() {}

  /** 0 (SUCCESS): the stand-in services are always present and current. */
  public int isGooglePlayServicesAvailable(Context context) {
    // Always 0 in this stub; Play services reports missing, outdated or disabled services with
    // their error codes.
    return ConnectionResult.SUCCESS;
  }

  /** Missing (1), out of date (2), disabled (3) and invalid (9) can be fixed by the user. */
  public boolean isUserResolvableError(int errorCode) {
    return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
  }

  /** The screen that resolves {@code errorCode}, or null when none does. */
  public Intent getErrorResolutionIntent(int errorCode) {
    if (errorCode == 3) {
      return new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
          .setData(Uri.fromParts("package", GMS_PACKAGE, null));
    }
    if (errorCode == 1 || errorCode == 2 || errorCode == 9) {
      return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE))
          .setPackage("com.android.vending")
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    return null;
  }
}
