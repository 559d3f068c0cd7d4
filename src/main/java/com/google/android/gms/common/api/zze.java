package com.google.android.gms.common.api;

import android.os.Looper;

import com.google.android.gms.internal.zzbdq;

public final class zze {
    public zzbdq zzaNw;
    private Looper zzrZ;

    // Fills in any unset value; without a looper on this thread the main looper is used.
    public final GoogleApi$zza zzqM() {
        if (zzaNw == null) {
            zzaNw = new zzbdq();
        }
        if (zzrZ == null) {
            zzrZ = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        // Returns the zzbdq and looper filled in above; the second argument is always passed as
        // null.
        return new GoogleApi$zza(zzaNw, null, zzrZ);
    }
}
