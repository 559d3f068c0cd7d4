/*
 * Runs a loader whose background load blocks until each given API client that accepts this object
 * as a callback has signalled back, or until five seconds pass. onStartLoading clears stale
 * permits and forces a load. loadInBackground registers with every client and waits on a shared
 * semaphore, which zzmk releases once per signal.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzbdl;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class zzb extends AsyncTaskLoader implements zzbdl {
    private Semaphore zzaok = new Semaphore(0);
    private Set<GoogleApiClient> zzaol;

    @Override
    protected final void onStartLoading() {
        // Drops permits left over from an earlier load, so old signals cannot end the new wait
        // early.
        this.zzaok.drainPermits();
        onForceLoad();
    }

    public zzb(Context context, Set<GoogleApiClient> clients) {
        super(context);
        this.zzaol = clients;
    }

    // Waits up to five seconds for every client that accepted this callback to signal through zzmk().
    private final Void zzmj() {
        int pending = 0;
        for (GoogleApiClient client : this.zzaol) {
            if (client.zza(this)) {
                pending++;
            }
        }
        try {
            // Example: with three clients of which two return true, the wait needs two releases,
            // and with none accepted it returns at once. A timeout is ignored, and the result is
            // null either way.
            this.zzaok.tryAcquire(pending, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final Object loadInBackground() {
        return zzmj();
    }

    @Override
    public final void zzmk() {
        this.zzaok.release();
    }
}
