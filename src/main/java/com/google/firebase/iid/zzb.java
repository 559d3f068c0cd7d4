/*
 * Base Service that runs each started intent on one background thread, so intents are handled one
 * at a time in arrival order. onStartCommand counts work still in progress, and zzp releases any
 * wake lock and stops the service once that count reaches zero. Subclasses can rewrite intents
 * with zzq or handle them at once by returning true from zzr.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class zzb extends Service {
    private Binder AE;
    /**
     * Latest start id; stopSelfResult(AF) stops the service only if no newer start has arrived
     * since.
     */
    private int AF;
    public final ExecutorService zzbRm = Executors.newSingleThreadExecutor();
    private final Object mLock = new Object();
    /**
     * Started intents not yet finished, guarded by mLock.
     */
    private int AG = 0;

    public abstract void handleIntent(Intent intent);

    @Override
    public final synchronized IBinder onBind(Intent intent) {
        if (this.AE == null) {
            this.AE = new zzf(this);
        }
        return this.AE;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this.mLock) {
            this.AF = startId;
            this.AG++;
        }
        Intent preprocessed = zzq(intent);
        if (preprocessed == null) {
            zzp(intent);
            // START_NOT_STICKY (2) when nothing is queued; START_REDELIVER_INTENT (3) when queued,
            // so a killed process gets the intent delivered again.
            return 2;
        } else if (zzr(preprocessed)) {
            zzp(intent);
            return 2;
        } else {
            this.zzbRm.execute(new zzc(this, preprocessed, intent));
            return 3;
        }
    }

    /**
     * Must be called once per started intent; this keeps AG matched with the increment in
     * onStartCommand.
     */
    final void zzp(Intent intent) {
        if (intent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
        synchronized (this.mLock) {
            this.AG--;
            if (this.AG == 0) {
                stopSelfResult(this.AF);
            }
        }
    }

    public Intent zzq(Intent intent) {
        return intent;
    }

    public boolean zzr(Intent intent) {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.zzbRm.shutdown();
    }
}
