/*
 * Runnable that calls zzBW on the service from zzcri.zza, then looks up app info for the request's
 * package with zzer and passes both to zzc.
 */
package com.google.android.gms.internal;

final class AppRemovalTask implements Runnable {
    private zzcri app;
    private zzcqp request;

    AppRemovalTask(final zzcri app, final zzcqp request) {
        this.app = app;
        this.request = request;
    }

    @Override
    public final void run() {
        zzcri.zza(this.app).zzBW();
        final zzcsp appService = zzcri.zza(this.app);
        final zzcqp request = this.request;
        final zzcqm appInfo = appService.zzer(request.packageName);
        // If zzer finds no app info for the package, the task does nothing.
        if (appInfo != null) {
            appService.zzc(request, appInfo);
        }
    }
}
