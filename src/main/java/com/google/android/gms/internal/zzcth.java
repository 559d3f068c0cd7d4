/*
 * Runnable that calls zzzw().zzjH() and zzkj() on the service, then calls zzf with the app data.
 * Only when zzbOn is set does it also delete the named user property through zzL, in the same
 * transaction as zzf.
 */
package com.google.android.gms.internal;

import android.text.TextUtils;

/**
 * Removes a user property for an app, inside a database transaction when the
 * app's flag for it is set.
 */
final class zzcth implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private zzcvo zzbSA;
    private zzcqm zzbSu;

    zzcth(zzcri controller, zzcvo userProperty, zzcqm appInfo) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSA = userProperty;
        this.zzbSu = appInfo;
    }

    @Override
    public final void run() {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcsp service = zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0);
        zzcvo userProperty = this.zzbSA;
        zzcqm appInfo = this.zzbSu;
        service.zzzw().zzjH();
        service.zzkj();
        // An empty zzbOi stops the task before zzf runs, so neither the app data nor the property
        // is touched.
        if (TextUtils.isEmpty(appInfo.zzbOi)) {
            return;
        }
        // With zzbOn unset, zzf still runs but the property is kept.
        if (!appInfo.zzbOn) {
            service.zzf(appInfo);
            return;
        }
        service.zzzx().zzbQk.zzm("Removing user property", service.zzzs().zzee(userProperty.name));
        service.zzzr().beginTransaction();
        try {
            service.zzf(appInfo);
            service.zzzr().zzL(appInfo.packageName, userProperty.name);
            service.zzzr().setTransactionSuccessful();
            service.zzzx().zzbQk.zzm("User property removed", service.zzzs().zzee(userProperty.name));
        } finally {
            service.zzzr().endTransaction();
        }
    }
}
