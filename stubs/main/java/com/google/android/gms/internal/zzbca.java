package com.google.android.gms.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Play services' per-GoogleApi connection: hears its client's connection events and
 * keeps the last failure.
 */
public final class zzbca<O> implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  ConnectionResult failure;

  @Override
  public void onConnected(Bundle hint) {
    failure = null;
  }

  @Override
  public void onConnectionSuspended(int cause) {}

  @Override
  public void onConnectionFailed(ConnectionResult result) {
    failure = result;
  }
}
