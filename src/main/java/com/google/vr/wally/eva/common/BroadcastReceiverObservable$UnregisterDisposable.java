/*
 * Ties a broadcast receiver's registration to an Rx subscription: disposing it unregisters the
 * receiver from the stored context, and MainThreadDisposable runs onDispose on the main thread.
 */
package com.google.vr.wally.eva.common;

import android.content.BroadcastReceiver;
import android.content.Context;

import io.reactivex.android.MainThreadDisposable;

/**
 * {@link MainThreadDisposable} which cancels current {@link android.content.BroadcastReceiver}
 * registration when disposed.
 */
public final class BroadcastReceiverObservable$UnregisterDisposable extends MainThreadDisposable {

    private final Context applicationContext;
    private final BroadcastReceiver broadcastReceiver;

    public BroadcastReceiverObservable$UnregisterDisposable(Context applicationContext, BroadcastReceiver broadcastReceiver) {
        this.applicationContext = applicationContext;
        this.broadcastReceiver = broadcastReceiver;
    }

    @Override
    protected void onDispose() {
        // Runs once per instance, since MainThreadDisposable invokes onDispose only on the first
        // dispose.
        applicationContext.unregisterReceiver(broadcastReceiver);
    }
}
