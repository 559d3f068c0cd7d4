package com.google.vr.wally.eva.common;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.vr.ndk.base.DaydreamApi;

/** Utility to help with the Daydream API. */
public final class DaydreamUtil {
    public final Context context;

    public DaydreamApi api;

    public DaydreamUtil(Context context) {
        this.context = context;
        // api may be null; every method below treats null as Daydream being unavailable.
        this.api = DaydreamApi.create(context);
    }

    /** Registers the given intent with the Daydream API, if it is available. */
    public void registerDaydreamIntent(Intent intent) {
        if (api == null) {
            return;
        }
        // FLAG_ONE_SHOT lets this pending intent be sent only once.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        api.registerDaydreamIntent(pendingIntent);
    }

    /** Release native instance handle */
    public void close() {
        if (api != null) {
            api.unregisterDaydreamIntent();
        }

        if (api != null) {
            api.close();
        }

        // After this, register and close are no-ops, so calling close twice is harmless.
        api = null;
    }
}
