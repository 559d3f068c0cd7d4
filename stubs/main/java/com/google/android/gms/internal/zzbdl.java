package com.google.android.gms.internal;

/** Stand-in for Play services' sign-out wait callback: told when a client's pending sign-in work is done. */
public interface zzbdl {
  void zzmk();
}
