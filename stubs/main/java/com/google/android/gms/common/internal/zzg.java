package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/** Stand-in for Play services' internal connection-failure listener. */
public interface zzg {
  void onConnectionFailed(ConnectionResult result);
}
