package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' connection progress callbacks of a service client (zzd): told
 * whether the client reached Play services' service broker.
 */
public interface zzj {
  void onResult(ConnectionResult result);
}
