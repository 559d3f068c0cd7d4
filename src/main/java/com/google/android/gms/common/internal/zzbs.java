/*
 * Parcelable value carrying an Account, an int session id and a GoogleSignInAccount, plus a
 * version code that the public constructor fixes at 2. writeToParcel writes them as numbered
 * fields 1 to 4 between the header position from zzf and the closing zzJ call, and zzbt reads the
 * same numbers back, so the two must change together.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zzbs extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzbs> CREATOR = new zzbt();
    private final Account zzahU;
    private final GoogleSignInAccount zzaVt;
    private final int zzaVs;
    private int mVersionCode;

    public zzbs(Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this(2, account, sessionId, signInAccount);
    }

    /**
     * Used by zzbt to rebuild an instance with whatever version was read from the parcel.
     */
    zzbs(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.mVersionCode = versionCode;
        this.zzahU = account;
        this.zzaVs = sessionId;
        this.zzaVt = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = com.google.android.gms.ads.identifier.zzd.zzf(dest);
        com.google.android.gms.ads.identifier.zzd.zzc(dest, 1, mVersionCode);
        com.google.android.gms.ads.identifier.zzd.zza(dest, 2, zzahU, flags, false);
        com.google.android.gms.ads.identifier.zzd.zzc(dest, 3, zzaVs);
        com.google.android.gms.ads.identifier.zzd.zza(dest, 4, zzaVt, flags, false);
        com.google.android.gms.ads.identifier.zzd.zzJ(dest, headerPosition);
    }
}
