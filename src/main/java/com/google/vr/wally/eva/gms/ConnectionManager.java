package com.google.vr.wally.eva.gms;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;

/** Class to manage GoogleApiClient state. */
public final class ConnectionManager
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
  private final ArrayList<ConnectionManager$ConnectionManagerResult> listeners;
  public final GoogleApiClient apiClient;

  /**
   * The constructor registers this object for both callback kinds, so every connect outcome,
   * whoever started it, flushes the queued listeners.
   */
  public ConnectionManager(final GoogleApiClient apiClient) {
    this(apiClient, new ArrayList<ConnectionManager$ConnectionManagerResult>());
  }

  private ConnectionManager(final GoogleApiClient apiClient,
                            final ArrayList<ConnectionManager$ConnectionManagerResult> listeners) {
    this.apiClient = apiClient;
    this.listeners = listeners;
    apiClient.registerConnectionCallbacks(this);
    apiClient.registerConnectionFailedListener(this);
  }

  /**
   * Connects the GoogleClient, charging the listener up with any work that should
   * happen after reaching it. If the client is already connected, the callback
   * will happen synchronously.
   */
  public final synchronized void connect(final ConnectionManager$ConnectionManagerResult listener) {
    // When already connected, the listener runs synchronously while this object's lock is held.
    if (apiClient.isConnected()) {
      listener.onResult(true);
    } else {
      listeners.add(listener);
      // No second connect is started while one is pending. The listener just waits in the queue
      // for that attempt's outcome.
      if (!apiClient.isConnecting()) {
        apiClient.connect();
      }
    }
  }

  private synchronized void notifyAndClearListeners() {
    // Only the listeners registered before notifying are called; all are cleared afterwards.
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      // Each listener gets the client's state at the moment it is called, so suspension or failure
      // reports false.
      listeners.get(i).onResult(apiClient.isConnected());
    }
    listeners.clear();
  }

  @Override
  public final void onConnected(final Bundle bundle) {
    notifyAndClearListeners();
  }

  @Override
  public final void onConnectionSuspended(final int cause) {
    // Suspension flushes queued listeners the same way as success or failure.
    notifyAndClearListeners();
  }

  @Override
  public final void onConnectionFailed(final ConnectionResult connectionResult) {
    notifyAndClearListeners();
  }
}
