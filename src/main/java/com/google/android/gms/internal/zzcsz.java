/*
 * Runnable that forwards event parameters to the service from zzcri.zza, but only for a package
 * the service already knows. run calls zzBW first, then resolves app data from the parameters'
 * package name through zzer.
 */
package com.google.android.gms.internal;

final class zzcsz implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcqp zzbSw;

    zzcsz(zzcri controller, zzcqp eventParams) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSw = eventParams;
    }

    @Override
    public final void run() {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcsp service = zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0);
        zzcqp eventParams = this.zzbSw;
        zzcqm appInfo = service.zzer(eventParams.packageName);
        // When zzer finds nothing, the task ends silently, with no log and no call to zzb.
        if (appInfo != null) {
            service.zzb(eventParams, appInfo);
        }
    }
}
