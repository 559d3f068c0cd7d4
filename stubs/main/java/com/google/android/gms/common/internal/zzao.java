package com.google.android.gms.common.internal;

import android.os.IBinder;

/** Stand-in for the proxy of an account accessor in another process: it is its binder. */
final class zzao implements zzam {
  private final IBinder binder;

  zzao(IBinder binder) {
    this.binder = binder;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof zzao && binder.equals(((zzao) other).binder);
  }

  @Override
  public int hashCode() {
    return binder.hashCode();
  }
}
