/*
 * Runnable that takes an event addressed by package name rather than by app data. After zzBW, it
 * rebuilds the app data from the record that zzdW returns, then hands the event to zzb.
 */
package com.google.android.gms.internal;

import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Rebuilds the app data for a package from its stored record and hands the
 * event on with it. The event is dropped when no record exists or when the
 * installed version differs from the stored one.
 */
final class zzctf implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private NamedEvent zzbSz;
    private String zzaph;

    zzctf(zzcri controller, NamedEvent event, String packageName) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = controller;
        this.zzbSz = event;
        this.zzaph = packageName;
    }

    @Override
    public final void run() {
        zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0)
                .zzBW();
        zzcsp service = zzcri.zza(zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0);
        NamedEvent event = this.zzbSz;
        String packageName = this.zzaph;
        zzcql appRecord = service.zzzr().zzdW(packageName);
        // A null record and an empty stored version both end the task here with a zzbQk log, so
        // the comparison below sees a non-empty stored version.
        if (appRecord == null || TextUtils.isEmpty(appRecord.getAppVersion())) {
            service.zzzx().zzbQk.zzm("No app data available; dropping event", packageName);
            return;
        }
        try {
            String versionName = zzbgv.zzaYc.zzaU(service.mContext).getPackageInfo(packageName, 0).versionName;
            // Example: stored version 2.0 with installed 2.1 drops the event; a null installed
            // versionName also drops it, since equals fails.
            if (appRecord.getAppVersion() != null && !appRecord.getAppVersion().equals(versionName)) {
                service.zzzx().zzbQg.zzm("App version does not match; dropping event. appId", zzcrp.zzef(packageName));
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (!"_ui".equals(event.name)) {
                service.zzzx().zzbQg.zzm("Could not find package. appId", zzcrp.zzef(packageName));
            }
        }
        // The rebuilt app data takes its ids and settings from the stored record, with fixed null,
        // false, 0L and 0 in four slots.
        service.zzb(event, new zzcqm(packageName, appRecord.getGmpAppId(), appRecord.getAppVersion(), appRecord.zzzF(), appRecord.zzzG(), appRecord.zzzH(), appRecord.zzzI(), null, appRecord.zzzJ(), false, appRecord.zzzC(), appRecord.zzzW(), 0L, 0));
    }
}
