/*
 * Turns Bluetooth on through an Rx Completable that checks the adapter, asks the user with a
 * dialog if it is off, calls enable on the adapter, then waits until the adapter reports it is on.
 * checkIfEnabled is the probe used twice: first up front, where success ends the flow at once, and
 * again after enabling, where failure falls back to listening for a state-change broadcast. A
 * non-cancelable progress dialog, built once in the constructor and shown and dismissed through a
 * main-looper Handler, covers the wait. The wait is capped at five seconds, and its completion is
 * held back another half second. Failures surface as the failed-to-enable exception (no adapter,
 * or enable returns false), the declined exception (user cancels) or a timeout error.
 */
package com.google.vr.wally.eva.pairing;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaSettings;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Simple helper for walking users through enabling Bluetooth.
 */
public final class BluetoothEnableHelper {

    public final Context context;
    /**
     * Bound to the main looper so the progress dialog is shown and dismissed on the UI thread even
     * when the Rx callbacks fire on another thread, such as the computation scheduler the timeout
     * uses.
     */
    public final Handler handler;
    public final Dialog progressDialog;
    public final BluetoothAdapter bluetoothAdapter;

    public BluetoothEnableHelper(Context context) {
        this.context = context; // For user prompts.
        this.handler = new Handler(context.getMainLooper());
        // Built once and reused by every call; it is non-cancelable so the user cannot dismiss it
        // while the wait is still running.
        this.progressDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setCancelable(false)
                .setMessage(R.string.bluetooth_enable_in_progress)
                .create();
        // Null on devices without Bluetooth, which enableBluetooth checks before anything touches
        // the adapter.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Walks the user through and takes action to enable Bluetooth.
     * Returns a Completable that completes once Bluetooth is enabled.
     */
    public final Completable enableBluetooth() {
        // Without a Bluetooth adapter, Bluetooth cannot be enabled.
        if (bluetoothAdapter == null) {
            return Completable.error(new BluetoothEnableHelper$EnableBluetoothFailedException());
        }

        // Any error from the first check just means the adapter is off; it switches to the prompt,
        // enable and wait chain instead of being passed on.
        return checkIfEnabled().onErrorResumeNext(new Func1<Throwable, Completable>() {
            @Override
            public Completable call(Throwable throwable) {
                // Create a completable that prompts the user to enable.
                Completable promptUser = Completable.create(new Completable.OnSubscribe() {
                    @Override
                    public void call(final CompletableSubscriber subscriber) {
                        // The dialog is built and shown only when this Completable is subscribed.
                        // OK completes it, and Cancel errors it, which stops the outer concat so
                        // enable is never called.
                        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                                .setTitle(R.string.bluetooth_enable_prompt_title)
                                .setMessage(R.string.bluetooth_enable_prompt_message)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        subscriber.onCompleted();
                                    }
                                })
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        subscriber.onError(new BluetoothEnableHelper$EnableBluetoothDeclinedException());
                                    }
                                }).create().show();
                    }
                });

                // Create a completable that will attempt to call enable on Bluetooth service.
                Completable enableBluetoothService = Completable.create(new Completable.OnSubscribe() {
                    @Override
                    public void call(final CompletableSubscriber subscriber) {
                        // true only means the switch-on has started, not that the adapter is
                        // already on, which is why the state is checked again after this step.
                        if (bluetoothAdapter.enable()) {
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new BluetoothEnableHelper$EnableBluetoothFailedException());
                        }
                    }
                });

                // How long to wait for Bluetooth to turn on.
                final long timeoutInMs = 5_000;

                // Enable Bluetooth, then complete once it is on, either right away or when the
                // state change broadcast reports it; the progress dialog shows meanwhile.
                Completable waitForEnable = Completable.concat(
                        enableBluetoothService,
                        checkIfEnabled().onErrorResumeNext(new Func1<Throwable, Completable>() {
                            @Override
                            public Completable call(Throwable throwable) {
                                // Completes on the first state-change broadcast whose EXTRA_STATE
                                // is STATE_ON. Intermediate states are filtered out, and so is a
                                // missing extra, since it defaults to ERROR.
                                return Completable.fromObservable(EvaSettings.create(context, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                                        .filter(new Func1<Intent, Boolean>() {
                                            @Override
                                            public Boolean call(Intent intent) {
                                                int newState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                                                return newState == BluetoothAdapter.STATE_ON;
                                            }
                                        })
                                        .first());
                            }
                        }))
                        .timeout(timeoutInMs, TimeUnit.MILLISECONDS)
                        .doOnSubscribe(new Action1<Subscription>() {
                            @Override
                            public void call(Subscription subscription) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.show();
                                    }
                                });
                            }
                        });

                // Posted through the handler for the same UI-thread reason as show.
                final Action0 dismissProgressDialog = new Action0() {
                    @Override
                    public void call() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    }
                };

                // doOnTerminate runs on both completion and error, timeout included, so the dialog
                // is dismissed either way.
                Completable waitForEnableAndDismiss = waitForEnable.doOnTerminate(dismissProgressDialog);

                // Delay the completion by half a second.
                Completable waitHalfSecond = waitForEnableAndDismiss.delay(500, TimeUnit.MILLISECONDS, Schedulers.computation(), false);

                // The prompt runs first and the wait only starts after OK. Because delayError is
                // false, an error from the wait arrives at once, and only completion is delayed by
                // 500 ms.
                return Completable.concat(promptUser, waitHalfSecond);
            }
        });
    }

    /**
     * Reads isEnabled each time it is subscribed, not when it is created. It errors with a plain
     * Throwable that callers use only as an "off" signal through onErrorResumeNext.
     */
    final Completable checkIfEnabled() {
        return Completable.create(new Completable.OnSubscribe() {
            @Override
            public void call(final CompletableSubscriber subscriber) {
                if (bluetoothAdapter.isEnabled()) {
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new Throwable("Not enabled yet"));
                }
            }
        });
    }
}
