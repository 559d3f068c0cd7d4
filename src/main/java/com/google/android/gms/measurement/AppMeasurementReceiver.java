/*
 * Forwards each broadcast to a zzcsg created on first receive, giving itself as the zzcsi callback
 * so that service starts go through startWakefulService, which holds a wake lock until the service
 * calls completeWakefulIntent.
 */
package com.google.android.gms.measurement;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.internal.zzcsg;
import com.google.android.gms.internal.zzcsi;

public final class AppMeasurementReceiver extends WakefulBroadcastReceiver implements zzcsi {
    private zzcsg zzbNG;

    @Override
    public final void doStartService(Context context, Intent intent) {
        startWakefulService(context, intent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.zzbNG == null) {
            this.zzbNG = new zzcsg(this);
        }
        this.zzbNG.onReceive(context, intent);
    }
}
