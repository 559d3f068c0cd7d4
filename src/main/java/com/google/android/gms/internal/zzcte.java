/*
 * Runnable that calls zzBW on the service from zzcri.zza and then passes a named event and its app
 * data straight to the service's zzb. It makes no checks of its own on either argument.
 */
package com.google.android.gms.internal;

final class zzcte implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private NamedEvent zzbSz;
    private zzcqm zzbSu;

    zzcte(zzcri controller, NamedEvent event, zzcqm appInfo) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSz = event;
        this.zzbSu = appInfo;
    }

    @Override
    public final void run() {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzb(zzbSz, zzbSu);
    }
}
