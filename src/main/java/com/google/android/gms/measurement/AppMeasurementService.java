/*
 * Bound and started service that passes its lifecycle to a lazily created zzcvc and implements
 * zzcvf by stopping through stopSelfResult. Binding with the START action yields a zzcri binder
 * over the zzcsp instance for the delegate's context. A start with the UPLOAD action passes its
 * start id on to the delegate.
 */
package com.google.android.gms.measurement;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.internal.zzcqr;
import com.google.android.gms.internal.zzcri;
import com.google.android.gms.internal.zzcrp;
import com.google.android.gms.internal.zzcsp;
import com.google.android.gms.internal.zzcvc;
import com.google.android.gms.internal.zzcvf;

public final class AppMeasurementService extends Service implements zzcvf {
    private zzcvc zzbNH;

    private final zzcvc zzze() {
        if (this.zzbNH == null) {
            this.zzbNH = new zzcvc(this);
        }
        return this.zzbNH;
    }

    @Override
    public final boolean callServiceStopSelfResult(int i) {
        // stopSelfResult stops the service only when i is the most recent start id, so a later
        // start keeps it running.
        return stopSelfResult(i);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        zzcvc delegate = zzze();
        if (intent == null) {
            // A null intent is logged and refused with a null binder.
            delegate.zzzx().zzbQd.log("onBind called with null intent");
            return null;
        }
        String action = intent.getAction();
        if ("com.google.android.gms.measurement.START".equals(action)) {
            return new zzcri(zzcsp.zzbp(delegate.mContext));
        }
        // Any other action is logged and refused the same way.
        delegate.zzzx().zzbQg.zzm("onBind received unknown action", action);
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        zzze().onCreate();
    }

    @Override
    public final void onDestroy() {
        zzze().onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onRebind(Intent intent) {
        zzze().onRebind(intent);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        zzcvc delegate = zzze();
        zzcrp logger = zzcsp.zzbp(delegate.mContext).zzzx();
        if (intent == null) {
            logger.zzbQg.log("AppMeasurementService started with null intent");
        } else {
            String action = intent.getAction();
            zzcqr.zzAw();
            logger.zzbQl.zze("Local AppMeasurementService called. startId, action", i2, action);
            if ("com.google.android.gms.measurement.UPLOAD".equals(action)) {
                // Hands the start id and no JobParameters to the delegate; other actions are only
                // logged.
                delegate.zza(i2, null);
            }
        }
        // Runs after every branch so a wake lock taken by startWakefulService for this intent is
        // released.
        AppMeasurementReceiver.completeWakefulIntent(intent);
        // START_NOT_STICKY
        return 2;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        return zzze().onUnbind(intent);
    }

    @Override
    public final void zza(JobParameters jobParameters) {
        // A plain service has no JobParameters to finish, so the job-completion callback is
        // unsupported.
        throw new UnsupportedOperationException();
    }
}
