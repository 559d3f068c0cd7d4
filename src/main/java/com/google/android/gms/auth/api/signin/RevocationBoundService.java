/*
 * A bound service that returns a zzq binder built with this service, but only for the disconnect
 * action. Any other action is logged as a warning, and the bind gets null.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.auth.api.signin.internal.zzq;

/**
 * 处理 disconnect 动作的绑定服务
 */
public final class RevocationBoundService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        if ("com.google.android.gms.auth.api.signin.RevocationBoundService.disconnect".equals
                (intent.getAction())) {
            return new zzq(this);
        } else {
            String valueOf = String.valueOf(intent.getAction());
            // An empty action logs the bare prefix, while a null action logs the prefix followed
            // by the text null.
            Log.w("RevocationService", valueOf.length() != 0 ? "Unknown action sent to " +
                    "RevocationBoundService: ".concat(valueOf)
                    : new String("Unknown action sent to RevocationBoundService: "));
        }
        return null;
    }
}
