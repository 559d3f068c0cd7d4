/*
 * Runnable that passes the task's intent to handleIntent on the service held in the binder's AN
 * field, then finishes the task.
 */
package com.google.firebase.iid;

import com.google.firebase.messaging.zzc;

final class zzg implements Runnable {
    private zzf AP;
    private zzc AO$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0;

    zzg(zzf serviceBinder, zzc intentTask) {
        this.AP = serviceBinder;
        this.AO$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0 = intentTask;
    }

    @Override
    public final void run() {
        this.AP.AN.handleIntent(this.AO$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0.intent);
        // finish() runs only after handleIntent has returned.
        this.AO$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0.finish();
    }
}
