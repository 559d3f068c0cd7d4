/*
 * Immutable holder of an exception mapper, an account and a looper, which GoogleApi's constructor
 * copies into its own fields.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.os.Looper;

import com.google.android.gms.internal.zzbdq;

public final class GoogleApi$zza {
    /**
     * Default built from a fresh zze with no values set.
     */
    public static final GoogleApi$zza zzaNy = new zze().zzqM();

    public final Account account;
    public final zzbdq zzaNz;
    public final Looper zzaNA;

    GoogleApi$zza(zzbdq exceptionMapper, Account account, Looper looper) {
        this.zzaNz = exceptionMapper;
        this.account = account;
        this.zzaNA = looper;
    }
}
