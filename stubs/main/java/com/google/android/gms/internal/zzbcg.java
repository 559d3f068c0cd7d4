package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Play services' GoogleApiClient view of a GoogleApi. */
public final class zzbcg extends GoogleApiClient {
  public zzbcg(GoogleApi<?> api) {
    super(api.mContext);
  }
}
