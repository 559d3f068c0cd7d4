package com.google.vr.wally.eva.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.ObservableEmitter;

/**
 * {@link BroadcastReceiverObservable} implementation of a {@link android.content.BroadcastReceiver}
 * which emits the received {@link Intent} to the observable's subscriber.
 */
public final class BroadcastReceiverObservable$SubscriberBroadcastReceiver extends BroadcastReceiver {

    private final ObservableEmitter<? super Intent> emitter;

    public BroadcastReceiverObservable$SubscriberBroadcastReceiver(ObservableEmitter<? super Intent> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast is passed on unchanged. Nothing here completes or errors the emitter, so
        // the stream ends only when it is disposed.
        emitter.onNext(intent);
    }
}
