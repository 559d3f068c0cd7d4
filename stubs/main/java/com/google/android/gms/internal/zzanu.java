package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;

/**
 * Stand-in for Play services' Proxy API client. The app adds no Proxy API, so its builder
 * (auth/api/zzb) never runs; the client makes no calls.
 */
public final class zzanu implements Api.zze {
  public zzanu(Context context, Looper looper, zzq settings,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {}
}
