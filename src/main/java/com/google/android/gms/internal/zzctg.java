/*
 * Callable typed to return a byte array. After zzBW on the service from zzcri.zza, it returns
 * whatever zza produces for the named event and package name, unchanged.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class zzctg implements Callable<byte[]> {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private NamedEvent zzbSz;
    private String zzaph;

    zzctg(zzcri controller, NamedEvent event, String packageName) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSz = event;
        this.zzaph = packageName;
    }

    @Override
    public final byte[] call() throws Exception {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        return zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zza(zzbSz, zzaph);
    }
}
