package com.google.android.gms.measurement;

/** Stand-in for Play services' AppMeasurement: the screen record its screen tracker keeps. */
public final class AppMeasurement {
  private AppMeasurement() {}

  /** A screen an app is on: where it was set from, its name and when. */
  public static final class zzb {
    public String zzbNB;
    public String zzbNC;
    public long zzbND;
  }
}
