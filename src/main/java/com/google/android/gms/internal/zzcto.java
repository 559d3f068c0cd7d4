/*
 * Holds the application-level context got from the given context, so the stored reference is
 * getApplicationContext()'s result, not the caller's own context.
 */
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.identifier.zzd;

public final class zzcto {
    public final Context mContext;

    public zzcto(Context appContext) {
        zzd.zzA(appContext);
        Context applicationContext = appContext.getApplicationContext();
        zzd.zzA(applicationContext);
        this.mContext = applicationContext;
    }
}
