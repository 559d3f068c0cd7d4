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
        // zzBW runs first, then the stored request and info go to zzb. Only that call differs from
        // AppMeasurementTask.
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app).zzBW();
        zzcri.zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6T9R55666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFD5N78PBIDPGMOBRQF9HN6S1R0(this.app).zzb(this.request, this.appInfo);
    }
}
