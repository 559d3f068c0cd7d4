/*
 * Runnable that calls zzBW on the service from zzcri.zza and then passes a user property and its
 * app data to the service's zzb. It adds no checks of its own.
 */
package com.google.android.gms.internal;

final class zzcti implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcvo zzbSA;
    private zzcqm zzbSu;

    zzcti(zzcri controller, zzcvo userProperty, zzcqm appInfo) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSA = userProperty;
        this.zzbSu = appInfo;
    }

    @Override
    public final void run() {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzb(zzbSA, zzbSu);
    }
}
