package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/** Stand-in for Play services' connection tracker: it binds services; no statistics are kept here. */
public final class zza {
  public static boolean zza(Context context, Intent service, ServiceConnection connection, int flags) {
    return context.bindService(service, connection, flags);
  }
}
