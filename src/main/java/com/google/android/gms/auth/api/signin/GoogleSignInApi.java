/*
 * Entry points for sign-in through a GoogleApiClient: it builds the sign-in Intent from the
 * options registered on the client, reads the result back from the returned Intent, and revokes
 * access, passing each request to static helpers in the internal zze class.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.SignInClient;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static GoogleSignInOptions zzb(GoogleApiClient googleApiClient) {
        return googleApiClient.zza(Auth.zzamJ).zzaom;
    }

    public Intent getSignInIntent(GoogleApiClient paramGoogleApiClient) {
        return com.google.android.gms.auth.api.signin.internal.zze.zza(paramGoogleApiClient.getContext(), zzb(paramGoogleApiClient));
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return com.google.android.gms.auth.api.signin.internal.zze.getSignInResultFromIntent(data);
    }

    public PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        Context context = googleApiClient.getContext();
        // Logs the request and runs zzam on the context, then enqueues a Revoke call through the
        // client; the PendingResult returned belongs to that call.
        com.google.android.gms.auth.api.signin.internal.zze.zzaon.zzb("GoogleSignInCommon", "Revoking access");
        com.google.android.gms.auth.api.signin.internal.zze.zzam(context);
        return googleApiClient.zze(new SignInClient.Revoke(googleApiClient));
    }
}
