/*
 * Delivers events to a single listener on a Handler's thread, and stops delivery once release()
 * sets a flag.
 */
package com.google.android.gms.auth.api;

import android.os.Handler;

import com.google.android.exoplayer2.util.EventDispatcher;
import com.google.android.gms.common.api.Api;

public class AuthProxyOptions implements Api.ApiOptions, Api.ApiOptions.HasOptions {
    public final Handler handler;
    public final Object listener;
    public boolean released;

    public AuthProxyOptions(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void release() {
        this.released = true;
    }

    public void dispatch(final EventDispatcher.Event event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted task runs, not when it is posted, so events queued
                // before release() but not yet run are dropped too.
                if (!released) {
                    event.sendTo(listener);
                }
            }
        });
    }
}
