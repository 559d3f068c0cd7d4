/*
 * Job-scheduler entry point that hands its lifecycle to a lazily created zzcvc, passing itself as
 * the zzcvf callback that supplies the context and reports job completion.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.zzcvc;
import com.google.android.gms.internal.zzcvf;

public final class AppMeasurementJobService extends JobService implements zzcvf {
    private zzcvc zzbNH;

    /**
     * Builds the delegate on first use so every lifecycle callback shares one instance.
     */
    private final zzcvc zzze() {
        if (this.zzbNH == null) {
            this.zzbNH = new zzcvc(this);
        }
        return this.zzbNH;
    }

    @Override
    public final void zza(JobParameters jobParameters) {
        // Reports the job as done with rescheduling turned off.
        jobFinished(jobParameters, false);
    }

    @Override
    public final boolean callServiceStopSelfResult(int i) {
        // Job runs end through zza rather than a start id, so this callback is not supported here.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        zzze().onCreate();
    }

    @Override
    public final void onDestroy() {
        // The delegate is torn down before the service itself.
        zzze().onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        zzze().onRebind(intent);
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        return zzze().onStartJob(jobParameters);
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the scheduler not to retry a job that was stopped early.
        return false;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return zzze().onUnbind(intent);
    }
}
