package com.google.android.gms.internal;

/**
 * Runnable that passes the event and app info straight to the service's zzb. No lookup or check
 * happens here.
 */
final class zzcte implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcre zzbSz;
    private zzcqm zzbSu;

    zzcte(zzcri controller, zzcre event, zzcqm appInfo) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSz = event;
        this.zzbSu = appInfo;
    }

    @Override
    public final void run() {
        // zzBW() runs first, as in every sibling task, before the service is used.
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzb(zzbSz, zzbSu);
    }
}
