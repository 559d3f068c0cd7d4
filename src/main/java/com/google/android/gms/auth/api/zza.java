/*
 * Creates the API client when a connection is set up: it passes the context, looper, settings and
 * callbacks to a new zzaoo and casts the options object to Auth$AuthCredentialsOptions, which
 * throws ClassCastException for any other non-null type.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.zzaoo;

final class zza extends Api.zza {
    zza() {
    }

    @Override
    public final Api.zze zza(Context context, Looper looper, zzq clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzaoo(context, looper, clientSettings, (Auth$AuthCredentialsOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
