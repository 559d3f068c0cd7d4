/*
 * Runnable that calls zzBW on the service from zzcri.zza, then hands the stored request and app
 * info to zzc, where AppEventTask uses zzb.
 */
package com.google.android.gms.internal;

final class AppMeasurementTask implements Runnable {
    private zzcri app;
    private zzcqp request;
    private zzcqm appInfo;

    AppMeasurementTask(final zzcri app, final zzcqp request, final zzcqm appInfo) {
        this.app = app;
        this.request = request;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        zzcri.zza(this.app).zzBW();
        zzcri.zza(this.app).zzc(this.request, this.appInfo);
    }
}
