/*
 * Serves revocation requests over Binder. onTransact routes transaction code 1 to zzmp, which
 * checks the caller, connects a temporary sign-in client with the stored options, and either
 * revokes access or clears the default account. Every step of zzmp reads the context supplied by
 * the second constructor.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzee;

public class zzq extends zzee implements zzp {
    public Context mContext;

    public zzq() {
        // Registers this object under the IRevocationService descriptor, so in-process lookups of
        // that name return it.
        attachInterface(this, "com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }

    public zzq(Context context) {
        this();
        this.mContext = context;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // zza gets the first chance at every transaction. Only after it declines is code 1
        // dispatched, and any other code returns false. No reply is written for code 1.
        if (zza(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                zzmp();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void zzmp() {
        // Only Google Play services may call this.
        if (GooglePlayServicesUtil.zzf(this.mContext, Binder.getCallingUid())) {
            zzy instance = zzy.zzan(this.mContext);
            GoogleSignInAccount defaultSignInAccount = instance.zzms();
            // With a stored account, its saved options from zzmt are used to connect. Without one,
            // the default sign-in options are used.
            GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            if (defaultSignInAccount != null) {
                googleSignInOptions = instance.zzmt();
            }
            // The client connects on the calling thread, and blockingConnect waits for the
            // outcome. A failed connection does nothing further.
            GoogleApiClient build = new GoogleApiClient.Builder(this.mContext).addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions).build();
            try {
                // Revokes access for a signed-in account, otherwise only clears the default account.
                if (build.blockingConnect().isSuccess()) {
                    if (defaultSignInAccount != null) {
                        Auth.GoogleSignInApi.revokeAccess(build);
                    } else {
                        build.clearDefaultAccountAndReconnect();
                    }
                }
            } finally {
                // Disconnects on every path, including when the calls above throw.
                build.disconnect();
            }
        } else {
            int callingUid = Binder.getCallingUid();
            // 52 is only the initial capacity, and the builder grows if the message is longer.
            StringBuilder stringBuilder = new StringBuilder(52);
            stringBuilder.append("Calling UID ").append(callingUid).append(" is not Google Play services.");
            throw new SecurityException(stringBuilder.toString());
        }
    }
}
