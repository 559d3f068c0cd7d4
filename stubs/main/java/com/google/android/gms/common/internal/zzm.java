package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for Play services' default connection progress callbacks of a service client: once
 * the broker is reached the client asks it for its service, with the client's scopes; a failure
 * goes to the client's failure listener.
 */
final class zzm implements zzj {
  private final zzd<?> client;

  zzm(zzd<?> client) {
    this.client = client;
  }

  @Override
  public void onResult(ConnectionResult result) {
    if (result.isSuccess()) {
      client.zza((zzam) null, client.zzsS());
    } else if (client.zzaUd != null) {
      client.zzaUd.onConnectionFailed(result);
    }
  }
}
