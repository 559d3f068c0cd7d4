package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;

/** Stand-in for Play services' sign-in coordinator of a GoogleApi; there is no sign-in service here. */
public final class zzbdm {
  public zzbdm(Context context, Handler handler) {}
}
