/*
 * Callable that calls zzBW on the service from zzcri.zza, then returns zzi on zzzr() for a package
 * name given as a string, with the name and origin strings. It is the string-keyed counterpart of
 * zzctc.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class zzctd implements Callable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private String zzaph;
    private String zzbSx;
    private String zzbSy;

    zzctd(zzcri controller, String packageName, String name, String origin) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzaph = packageName;
        this.zzbSx = name;
        this.zzbSy = origin;
    }

    @Override
    public final Object call() throws Exception {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        return zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzzr().zzi(zzaph, zzbSx, zzbSy);
    }
}
