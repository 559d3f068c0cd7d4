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
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app).zzBW();
        final zzcsp appService = zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app);
        final zzcqp request = this.request;
        final zzcqm appInfo = appService.zzer(request.packageName);
        // If zzer finds nothing for the request's package, the task ends without a log, unlike the
        // null case in AppInstanceIdCallable.
        if (appInfo != null) {
            appService.zzc(request, appInfo);
        }
    }
}
