package com.google.android.gms.clearcut.internal;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzazv;

/** Stand-in for Play services' call that hands one log event to the Clearcut client. */
public final class zzg extends zzazv<Status, zzi> {
  private final LogEventParcelable event;

  public zzg(LogEventParcelable event, GoogleApiClient client) {
    super(ClearcutLogger.API, client);
    this.event = event;
  }

  @Override
  protected Result zza(Status status) {
    return status;
  }

  @Override
  protected void zza(zzi client) {
    client.zza(event);
    // Set at once here; Play services waits for the logger service's status.
    setResult(Status.zzaNW);
  }
}
