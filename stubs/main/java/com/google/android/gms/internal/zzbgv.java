package com.google.android.gms.internal;

import android.content.Context;

/** Stand-in for Play services' source of package-manager wrappers: one per application context. */
public final class zzbgv {
  public static final zzbgv zzaYc = new zzbgv();
  private zzbgu wrapper;

  public synchronized zzbgu zzaU(Context context) {
    if (wrapper == null) {
      wrapper = new zzbgu(context.getApplicationContext() == null ? context : context.getApplicationContext());
    }
    return wrapper;
  }
}
