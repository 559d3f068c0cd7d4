package com.google.android.gms.internal;

/** Stand-in for Play services' log event message: times, time zone offset and payload. */
public final class bsi {
  /** Event time, wall clock (ms). */
  public long KX;
  /** Event time since boot (ms). */
  public long KY;
  /** Time zone offset (s). */
  public long Li;
  /** The event's bytes. */
  public byte[] Ld;
}
