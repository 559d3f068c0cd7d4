package com.google.android.gms.clearcut.internal;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Api;

/** Stand-in for Play services' Clearcut client. There is no log server: events are accepted and dropped. */
public final class zzi implements Api.zze {
  /** Accepts {@code event}. */
  public void zza(LogEventParcelable event) {}
}
