/*
 * Creates a zzanu client from the context, looper, settings and callbacks; unlike the two sibling
 * builders it ignores the options object, so any value, including null, is accepted.
 */
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.zzanu;

final class zzb extends Api.zza {
    zzb() {
    }

    @Override
    public final Api.zze zza(Context context, Looper looper, zzq clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zzanu(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
