/*
 * Callable that calls zzBW on the service from zzcri.zza, then returns the result of zzi on zzzr()
 * for the app data's package name with the name and origin strings. It differs from zzcta only in
 * calling zzi instead of zzh.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class zzctc implements Callable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcqm zzbSu;
    private String zzbSx;
    private String zzbSy;

    zzctc(zzcri controller, zzcqm appInfo, String name, String origin) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSu = appInfo;
        this.zzbSx = name;
        this.zzbSy = origin;
    }

    @Override
    public final Object call() throws Exception {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        return zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzzr().zzi(zzbSu.packageName, zzbSx, zzbSy);
    }
}
