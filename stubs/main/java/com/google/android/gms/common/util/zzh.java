package com.google.android.gms.common.util;

import android.os.SystemClock;

/** Stand-in for Play services' default Clock (the system's clocks), held in {@link #zzaXx}. */
public final class zzh implements Clock {
  public static final zzh zzaXx = new zzh();

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public long elapsedRealtime() {
    return SystemClock.elapsedRealtime();
  }
}
