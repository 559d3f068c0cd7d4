/*
 * Runnable that, when run, logs a warning naming the intent's action as having taken too long and
 * then calls finish() on the given task.
 */
package com.google.firebase.iid;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.zzc;

public final class zze implements Runnable {
    private zzc AM$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0;
    private Intent val$intent;

    public zze(zzc task, Intent intent) {
        this.AM$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0 = task;
        this.val$intent = intent;
    }

    @Override
    public final void run() {
        String action = this.val$intent.getAction();
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(action).length() + 61);
        stringBuilder.append("Service took too long to process intent: ");
        stringBuilder.append(action);
        stringBuilder.append(" App may get closed.");
        Log.w("EnhancedIntentService", stringBuilder.toString());
        // finish() runs right after the warning, whatever state the task's processing is in.
        this.AM$9HHMUR9FCTNMUPRCCKNMCQBICLH62SR55TKMIP1FF9T68EO_0.finish();
    }
}
