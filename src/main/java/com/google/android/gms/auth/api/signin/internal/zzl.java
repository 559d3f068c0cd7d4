/*
 * Represents a sign-in API call as a pending result bound to Auth.GOOGLE_SIGN_IN_API. zza(Api.zzb)
 * sends the request to the service with a zzk callback that wraps this object, and the Status that
 * comes back becomes the result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzazv;

public class zzl<R extends Result> extends zzazv {
    public zzl(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }

    public zzl(GoogleApiClient googleApiClient, byte unused) {
        // The byte argument is ignored.
        this(googleApiClient);
    }

    @Override
    public final void setResult(Object result) {
        super.setResult((R) (Result) result);
    }

    @Override
    protected Result zza(Status status) {
        // The Status itself serves as the result, since Status is a Result.
        return status;
    }

    @Override
    protected void zza(Api.zzb apiClient) throws RemoteException {
        // The client for this API must be a zzd, and its zzaom options travel with the request.
        zzd signInClient = (zzd) apiClient;
        ((zzt) signInClient.zzsQ()).zzc(new zzk(this), signInClient.zzaom);
    }
}
