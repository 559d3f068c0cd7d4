/*
 * Exposes the Phenotype API description, built from the zzn client builder and an Api.zzc made
 * from byte 0, plus a factory that makes a new PhenotypeClient on every call.
 */
package com.google.android.gms.phenotype;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.op;
import com.google.android.gms.internal.py;

public final class Phenotype {

    private static Api.zzc
            zzakE = new Api.zzc<>((byte) 0);
    private static Api.zza<py, Object>
            zzakF = new zzn();
    @Deprecated
    public static final Api<Object>
            API = new Api<>( "Phenotype.API", zzakF, zzakE);

    static {
        new op();
    }

    public static PhenotypeClient getInstance(Context context)
    {
        return new PhenotypeClient(context);
    }
}
