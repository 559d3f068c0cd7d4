/*
 * Adapts a GoogleApiClient.OnConnectionFailedListener to zzg, handing each result straight to the
 * wrapped listener.
 */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

final class zzac implements zzg {
	private GoogleApiClient.OnConnectionFailedListener zzaUI;
	zzac(GoogleApiClient.OnConnectionFailedListener listener2) {
		this.zzaUI = listener2;
	}

	@Override
	public final void onConnectionFailed(ConnectionResult result) {
		this.zzaUI.onConnectionFailed(result);
	}
}
