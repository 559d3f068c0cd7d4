package com.google.android.gms.internal;

import com.google.android.gms.ads.identifier.zzd;

final class AppInitTask implements Runnable {
    private zzcri app;
    private zzcqm appInfo;

    AppInitTask(final zzcri app, final zzcqm appInfo) {
        this.app = app;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        // The steps run in this order: zzBW, then zzjH and zzkj, then zzd.zzcv on the package
        // name, and only then zzf.
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app).zzBW();
        final zzcsp appService = zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app);
        final zzcqm appInfo = this.appInfo;
        appService.zzzw().zzjH();
        appService.zzkj();
        zzd.zzcv(appInfo.packageName);
        appService.zzf(appInfo);
    }
}
