package com.google.android.gms.common;

import android.os.IBinder;

/**
 * Stand-in for the Play services parcel that zzm rebuilds: a package name, the binder of its
 * signature and whether test keys are allowed.
 */
public final class zzl {
  public final String packageName;
  public final IBinder certificateBinder;
  public final boolean allowTestKeys;

  public zzl(String packageName, IBinder certificateBinder, boolean allowTestKeys) {
    this.packageName = packageName;
    this.certificateBinder = certificateBinder;
    this.allowTestKeys = allowTestKeys;
  }
}
