package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/** Stand-in for Play services' GoogleApiAvailability: the light checks plus resolution intents. */
public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
  public static final GoogleApiAvailability zzaMK = new GoogleApiAvailability();

  GoogleApiAvailability() {}

  /** A PendingIntent for {@link #getErrorResolutionIntent}, or null when nothing resolves it. */
  public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
    Intent intent = getErrorResolutionIntent(errorCode);
    return intent == null
        ? null
        : PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
  }
}
