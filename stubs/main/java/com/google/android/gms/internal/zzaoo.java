package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.Auth$AuthCredentialsOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;

/**
 * Stand-in for Play services' Credentials API client. The app adds no Credentials API, so its
 * builder (auth/api/zza) never runs; the client makes no calls.
 */
public final class zzaoo implements Api.zze {
  public zzaoo(Context context, Looper looper, zzq settings, Auth$AuthCredentialsOptions options,
      GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener failedListener) {}
}
