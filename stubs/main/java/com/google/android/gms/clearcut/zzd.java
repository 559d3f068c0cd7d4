package com.google.android.gms.clearcut;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.clearcut.internal.zzi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;

/** Stand-in for Play services' builder of the Clearcut client. */
final class zzd extends Api.zza<zzi, Object> {
  @Override
  public zzi zza(Context context, Looper looper, zzq settings, Object options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {
    // Arguments ignored here; Play services' client binds the logger service.
    return new zzi();
  }
}
