package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' queued GoogleApi call: the call, the sign-in generation and its GoogleApi. */
public final class zzbdf {
  /** A call that can run on a client or fail. */
  public interface Call {
    void run(Api.zzb client);

    void fail(Status status);
  }

  public final Call zzaRT;
  public final int zzaRU;
  public final GoogleApi<?> zzaRV;

  public zzbdf(Call call, int signInGeneration, GoogleApi<?> api) {
    zzaRT = call;
    zzaRU = signInGeneration;
    zzaRV = api;
  }
}
