package com.google.android.gms.internal;

import android.os.Binder;

/** Stand-in for Play services' measurement service binder: what a bound client reaches the service by. */
public final class zzcri extends Binder {
  private final zzcsp service;

  public zzcri(zzcsp service) {
    this.service = service;
  }

  /** The service the binder is for. */
  static zzcsp zza(zzcri binder) {
    return binder.service;
  }
}
