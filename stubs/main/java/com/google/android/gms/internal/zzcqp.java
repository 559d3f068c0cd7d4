package com.google.android.gms.internal;

/** Stand-in for Play services' measurement property request: an app's request for a user property. */
public final class zzcqp {
  public final String packageName;
  public final zzcvo property;

  public zzcqp(String packageName, zzcvo property) {
    this.packageName = packageName;
    this.property = property;
  }
}
