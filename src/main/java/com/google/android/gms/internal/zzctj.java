/*
 * Callable that, after zzBW on the service from zzcri.zza, returns zzdV from the zzzr() store for
 * the package named in the app data. The result is a raw Object, left for the caller to cast.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

final class zzctj implements Callable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcqm zzbSu;

    zzctj(zzcri controller, zzcqm appInfo) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSu = appInfo;
    }

    @Override
    public final Object call() throws Exception {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        return zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzzr().zzdV(zzbSu.packageName);
    }
}
