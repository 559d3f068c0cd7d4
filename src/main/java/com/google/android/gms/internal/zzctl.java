/*
 * Deferred task that captures one app's event data and, when run, hands it for that app id to the
 * zzcue returned by zzzp(), reached through zzcri.zza. A null event name sends null in place of an
 * event.
 */
package com.google.android.gms.internal;

import com.google.android.gms.measurement.AppMeasurement;

final class zzctl implements Runnable {
    private zzcri zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0;
    private long zzbSD;
    private String zzaph;
    private String zzbSB;
    private String zzbSC;

    /**
     * All five values are stored once here and never reassigned, so run() reports them as they
     * were when the task was built.
     */
    zzctl(zzcri measurement, String eventName, String appId, String origin, long timestamp) {
        this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0 = measurement;
        this.zzbSB = eventName;
        this.zzaph = appId;
        this.zzbSC = origin;
        this.zzbSD = timestamp;
    }

    @Override
    public final void run() {
        // Without an event name, only the app id is passed on
        if (this.zzbSB == null) {
            zzcri.zza(this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0).zzzp().zza(this.zzaph, null);
        } else {
            // Each run builds a new event from the stored fields: origin goes into zzbNB, name
            // into zzbNC, timestamp into zzbND.
            AppMeasurement.zzb event = new AppMeasurement.zzb();
            event.zzbNB = this.zzbSC;
            event.zzbNC = this.zzbSB;
            event.zzbND = this.zzbSD;
            zzcri.zza(this.zzbSv$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR9DPQ6ASJEC5M2UUJQCDPNAEO_0).zzzp().zza(this.zzaph, event);
        }
    }
}
