package com.google.android.gms.common.api;

/** Stand-in for Play services' ResultCallback: receives a pending result once it is set. */
public interface ResultCallback<R> {
  void onResult(R result);
}
