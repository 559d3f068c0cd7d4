package com.google.android.gms.auth.api.signin.internal;

/** Stand-in for Play services' hash accumulator of sign-in objects. */
public final class zzo {
  /** The hash so far. */
  public int zzaou = 1;

  public zzo zzs(Object value) {
    zzaou = 31 * zzaou + (value == null ? 0 : value.hashCode());
    return this;
  }

  public zzo zzJ(boolean value) {
    zzaou = 31 * zzaou + (value ? 1 : 0);
    return this;
  }
}
