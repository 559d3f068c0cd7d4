package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' Google services settings: the app's Google app id, read from its
 * string resource google_app_id.
 */
public final class zzbcj {
  private static String googleAppId;

  private zzbcj() {}

  /** Reads the settings; a failed status when the app has no Google app id. */
  public static Status zzaE(Context context) {
    int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
    if (id == 0) {
      return new Status(10, "Missing google app id value from string resources with name google_app_id.");
    }
    googleAppId = context.getString(id);
    return Status.zzaNW;
  }

  /** The Google app id read by zzaE; null when there is none. */
  public static String zzsd() {
    return googleAppId;
  }
}
