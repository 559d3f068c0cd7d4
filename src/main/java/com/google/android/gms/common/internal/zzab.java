/*
 * Adapts a GoogleApiClient.ConnectionCallbacks to zzf by forwarding onConnected and
 * onConnectionSuspended unchanged to the wrapped callback.
 */
package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

final class zzab implements zzf {
	private GoogleApiClient.ConnectionCallbacks zzaUH;
	zzab(GoogleApiClient.ConnectionCallbacks callbacks2) {
		this.zzaUH = callbacks2;
	}

	@Override
	public final void onConnected(Bundle connectionHint) {
		this.zzaUH.onConnected(connectionHint);
	}

	@Override
	public final void onConnectionSuspended(int cause) {
		this.zzaUH.onConnectionSuspended(cause);
	}
}
