package com.google.android.gms.internal;

/** Stand-in for the Play services parcel that dw rebuilds: one string value. */
public final class dv {
  public final String value;

  public dv(String value) {
    this.value = value;
  }
}
