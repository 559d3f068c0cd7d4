package com.google.android.gms.internal;

/** Stand-in for Play services' measurement log formatter: how names appear in the log. */
public final class zzcrn {
  /** A user property's name as the log shows it. */
  String zzee(String name) {
    return name;
  }
}
