package com.google.vr.wally.eva.gms;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Holds the Play Services client and connection used to load the device's account owners and
 * the listener that receives the result.
 *
 * Just constructing an instance of this object will NOT initiate a connection.
 *
 * Call {@link #onStop()} to drop the client and disconnect if a connection is established or in
 * progress.
 */
public final class PeopleApiController {

    public final PeopleApiController$PeopleApiControllerListener listener;
    public GoogleApiClient client;
    public ConnectionManager connectionManager;
    public final AppCompatActivity activity;

    public PeopleApiController(AppCompatActivity activity, PeopleApiController$PeopleApiControllerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The client is cleared, but connectionManager is kept. Repeated calls are allowed and
     * disconnect only while connected or connecting.
     */
    public final void onStop() {
        this.client = null;
        if (this.connectionManager != null) {
            ConnectionManager connectionManager = this.connectionManager;
            if (connectionManager.apiClient.isConnected() || connectionManager.apiClient.isConnecting()) {
                connectionManager.apiClient.disconnect();
            }
        }
    }
}
