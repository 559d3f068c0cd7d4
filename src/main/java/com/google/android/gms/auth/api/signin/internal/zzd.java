/*
 * Configures the client for the sign-in service. The constructor settles the GoogleSignInOptions
 * kept in zzaom, and the overrides give the service action, the binder interface name and an
 * intent built from those options. zzl later reads zzaom when it calls the service, so the options
 * fixed here are what the service receives.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zzaa;

public final class zzd extends zzaa {
    public final GoogleSignInOptions zzaom;

    public zzd(Context context, Looper looper, com.google.android.gms.common.internal.zzq clientSettings, GoogleSignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, onConnectionFailedListener);
        if (signInOptions == null) {
            // Null options fall back to a default Builder result, so zzaom is never null.
            signInOptions = new GoogleSignInOptions.Builder().build();
        }
        // Adds the scopes from the client settings to the sign-in options.
        if (!clientSettings.zzaUp.isEmpty()) {
            // The builder starts from the current options so their settings survive, and each
            // scope is added with an empty extra-scope array. An empty scope set leaves the
            // options untouched.
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(signInOptions);
            for (Scope requestScopes : clientSettings.zzaUp) {
                builder.requestScopes(requestScopes, new Scope[0]);
            }
            signInOptions = builder.build();
        }
        this.zzaom = signInOptions;
    }

    @Override
    protected final IInterface zzd(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder from this process hands back its own zzt implementation directly, while a
        // remote binder gets a zzu wrapper. The descriptor is the same string that zzdk returns.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (queryLocalInterface instanceof zzt) {
            return (zzt) queryLocalInterface;
        }
        return new zzu(binder);
    }

    @Override
    protected final String zzdj() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    @Override
    protected final String zzdk() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final boolean zzml() {
        return true;
    }

    @Override
    public final Intent zzmm() {
        // Builds the intent from the stored context and the merged options, so any scopes added in
        // the constructor are included.
        return zze.zza(this.mContext, this.zzaom);
    }
}
