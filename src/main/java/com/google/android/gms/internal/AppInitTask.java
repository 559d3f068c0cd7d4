/*
 * Runnable that calls zzBW on the zzcsp from zzcri.zza, then in order calls zzjH on its zzzw
 * result, zzkj, zzd.zzcv with the package name, and finally zzf with the app info.
 */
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
        zzcri.zza(this.app).zzBW();
        final zzcsp appService = zzcri.zza(this.app);
        final zzcqm appInfo = this.appInfo;
        appService.zzzw().zzjH();
        appService.zzkj();
        zzd.zzcv(appInfo.packageName);
        appService.zzf(appInfo);
    }
}
