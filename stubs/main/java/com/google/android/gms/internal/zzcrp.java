package com.google.android.gms.internal;

import android.util.Log;

/** Stand-in for Play services' measurement log: one channel per level, written to the system log. */
public final class zzcrp {
  public final Channel zzbQd = new Channel(Log.ERROR);
  public final Channel zzbQg = new Channel(Log.WARN);
  public final Channel zzbQj = new Channel(Log.INFO);
  public final Channel zzbQk = new Channel(Log.DEBUG);
  public final Channel zzbQl = new Channel(Log.VERBOSE);

  /** An app id as the log shows it. */
  public static Object zzef(String appId) {
    return appId;
  }

  /** The log at one level. */
  public static final class Channel {
    private final int priority;

    Channel(int priority) {
      this.priority = priority;
    }

    public void log(String message) {
      Log.println(priority, "FA", message);
    }

    public void zzm(String message, Object arg) {
      log(message + ": " + arg);
    }

    public void zze(String message, Object arg1, Object arg2) {
      log(message + ": " + arg1 + ", " + arg2);
    }
  }
}
