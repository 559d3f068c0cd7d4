/*
 * Runnable that calls zzBW on the service from zzcri.zza, then passes the stored request and app
 * info to the service's zzb.
 */
package com.google.android.gms.internal;

final class AppEventTask implements Runnable {
    private zzcri app;
    private zzcqp request;
    private zzcqm appInfo;

    AppEventTask(final zzcri app, final zzcqp request, final zzcqm appInfo) {
        this.app = app;
        this.request = request;
        this.appInfo = appInfo;
    }

    @Override
    public final void run() {
        zzcri.zza(this.app).zzBW();
        zzcri.zza(this.app).zzb(this.request, this.appInfo);
    }
}
