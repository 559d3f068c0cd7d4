package com.google.android.gms.common.util;

/** Stand-in for Play services' Clock: the times the client libraries read. */
public interface Clock {
  long currentTimeMillis();

  long elapsedRealtime();
}
