package com.google.android.gms.internal;

/** Stand-in for Play services' ResultHolder: where an API call's result is put. */
public interface zzazw<R> {
  void setResult(R result);
}
