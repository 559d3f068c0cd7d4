/*
 * Turns a viewer intent into a load-media or load-failed event on a lullaby registry, bridges
 * registry global events into RxJava Observables, and builds a Completable chain that makes sure
 * Bluetooth is on. The Bluetooth chain first reads the adapter state. If it is off, the chain
 * shows an OK/Cancel prompt, then calls the adapter's enable and waits for the STATE_ON broadcast
 * within a timeout. A progress dialog is shown while it waits. The context, main-looper handler,
 * progress dialog and adapter are final fields set once in the constructor and shared by every
 * chain this instance builds.
 */
package com.google.vr.wally.eva.viewer;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.LongSparseArray;

import com.google.android.apps.vr.common.utils.SomeArgs;
import com.google.vr.internal.lullaby.Dispatcher;
import com.google.vr.internal.lullaby.Event;
import com.google.vr.internal.lullaby.EventHandler;
import com.google.vr.internal.lullaby.Hash;
import com.google.vr.internal.lullaby.Registry;
import com.google.vr.photos.core.NativeMedia;
import com.google.vr.photos.viewer.ViewerEventHelper;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.pairing.BluetoothEnableHelper$EnableBluetoothDeclinedException;
import com.google.vr.wally.eva.pairing.BluetoothEnableHelper$EnableBluetoothFailedException;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.Disposables;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class EvaViewerHelper {
  private static final String TAG = "EvaViewerHelper";

  /**
   * Each failure path (null intent, null uri, null mime type, or a type that is neither video nor
   * image) sends one media-load-failed event and returns, so each call sends exactly one event to
   * the registry.
   */
  public static void loadMediaFromIntent(Registry registry, Intent intent) {
    if (intent == null) {
      Log.e(TAG, "Given null intent to load media from!");
      ViewerEventHelper.sendMediaLoadFailedEvent(registry);
      return;
    }

    Uri uri = intent.getData();
    String mimeType = intent.getType();
    if (uri == null) {
      Log.e(TAG, "Given null uri to load!");
      ViewerEventHelper.sendMediaLoadFailedEvent(registry);
      return;
    }

    if (mimeType == null) {
      Log.e(TAG, "Given null mime type for uri: " + uri);
      ViewerEventHelper.sendMediaLoadFailedEvent(registry);
      return;
    }

    NativeMedia.Builder m = NativeMedia.builder();
    m.setIdentifier(uri);

    // Matching is by prefix, so "video/mp4" becomes VIDEO and "image/jpeg" becomes PHOTO, while a
    // type such as "application/pdf" falls through to the failure branch.
    if (mimeType.startsWith("video/")) {
      m.setCategory(NativeMedia.Category.VIDEO);
    } else if (mimeType.startsWith("image/")) {
      m.setCategory(NativeMedia.Category.PHOTO);
    } else {
      Log.e(TAG, "Given unknown mime type: " + mimeType + " for uri: " + uri);
      ViewerEventHelper.sendMediaLoadFailedEvent(registry);
      return;
    }
    ViewerEventHelper.sendLoadMediaEvent(registry, m.build());
  }

  public final Context context;
  public final Handler handler;
  public final Dialog progressDialog;
  public final BluetoothAdapter bluetoothAdapter;

  /**
   * The handler is bound to the main looper so that the progress dialog can be shown and dismissed
   * from whatever thread runs the Rx chain. The adapter can be null when the device has no
   * Bluetooth, which enableBluetooth checks before anything else.
   */
  public EvaViewerHelper(Context context) {
    this.context = context;
    this.handler = new Handler(context.getMainLooper());
    this.progressDialog =
        new AlertDialog.Builder(context, com.google.vr.eva.R.style.AlertDialogStyle)
            .setCancelable(false)
            .setMessage(com.google.vr.eva.R.string.bluetooth_enable_in_progress)
            .create();
    this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
  }

  /**
   * Each subscription creates its own Dispatcher and owner connected for eventType, so subscribers
   * do not share handlers. The stream never completes on its own, and disposing it disconnects
   * that subscription's handler.
   */
  public static Observable<Event> connectGlobalEvent(Registry registry, String eventType) {
    return Observable.create(
        emitter -> {
          // Connects an event from the lullaby registry to an rxjava stream.
          EventHandler eventHandler =
              new EventHandler() {
                @Override
                public void handle(Event event) {
                  emitter.onNext(event);
                }
              };
          Dispatcher.Owner dispatcherOwner = new Dispatcher.Owner();
          Dispatcher eventListener = new Dispatcher(registry);
          eventListener.connectGlobal(dispatcherOwner, eventType, eventHandler);
          emitter.setDisposable(
              Disposables.fromAction(
                  () -> {
                    // The callback is keyed by the event type's hash under entity 0L, which is the
                    // key the global connect uses.
                    long hash = Hash.hash(eventType);
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                      eventListener.mainThreadDisconnect(dispatcherOwner, 0L, hash);
                      return;
                    }
                    // Off the main thread, post the disconnect to the main thread and wait for it.
                    synchronized (dispatcherOwner.lock) {
                      // When the owner has no callback for this hash, there is nothing to
                      // disconnect and the action just returns.
                      LongSparseArray<Dispatcher.EventCallback> callbacks =
                          dispatcherOwner.entityEventCallbacks.get(0L);
                      if (callbacks != null) {
                        Dispatcher.EventCallback callback = callbacks.get(hash);
                        if (callback == null) {
                          return;
                        }
                        SomeArgs args = SomeArgs.obtain();
                        args.arg1 = eventListener;
                        args.arg2 = dispatcherOwner;
                        args.longArg1 = 0L;
                        args.longArg2 = hash;
                        Message message = Message.obtain(Dispatcher.mainThreadHandler, 2, args);
                        Dispatcher.mainThreadHandler.sendMessageAtFrontOfQueue(message);
                        // Looping on the flag guards against spurious wakeups. An interrupt is
                        // recorded again on the thread, but the wait continues until the callback
                        // reports that it is disconnected.
                        while (!callback.disconnected) {
                          try {
                            dispatcherOwner.lock.wait();
                          } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                          }
                        }
                        return;
                      }
                    }
                  }));
        });
  }

  /**
   * When the adapter is already on, the chain completes at once. Any error from the check, not
   * only "not enabled", falls back to prompting the user.
   */
  public Completable enableBluetooth() {
    if (bluetoothAdapter == null) {
      return Completable.error(new BluetoothEnableHelper$EnableBluetoothFailedException());
    }

    return checkIfEnabled().onErrorResumeNext(error -> retryWithRequest());
  }

  public CompletableSource retryWithRequest() throws Exception {
    return requestAndEnableBluetooth();
  }

  /**
   * The state is read at subscribe time, so every subscription sees the current value. The plain
   * Throwable only serves to trigger the callers' onErrorResumeNext fallbacks.
   */
  public Completable checkIfEnabled() {
    return Completable.create(
        emitter -> {
          if (bluetoothAdapter.isEnabled()) {
            emitter.onComplete();
          } else {
            emitter.onError(new Throwable("Not enabled yet"));
          }
        });
  }

  /**
   * The prompt is not cancelable, so only OK or Cancel ends it: OK completes and Cancel errors
   * with the declined exception. Because of andThen, the enable step is subscribed only after OK
   * completes.
   */
  public Completable requestAndEnableBluetooth() {
    Completable requestBluetoothEnable =
        Completable.create(
            emitter ->
                new AlertDialog.Builder(context, com.google.vr.eva.R.style.AlertDialogStyle)
                    .setTitle(com.google.vr.eva.R.string.bluetooth_enable_prompt_title)
                    .setMessage(com.google.vr.eva.R.string.bluetooth_enable_prompt_message)
                    .setCancelable(false)
                    .setPositiveButton(
                        android.R.string.ok, (dialog, which) -> onBluetoothPromptAccepted(emitter))
                    .setNegativeButton(
                        android.R.string.cancel,
                        (dialog, which) -> onBluetoothPromptDeclined(emitter))
                    .create()
                    .show());
    return requestBluetoothEnable.andThen(performEnableWithTimeout());
  }

  public static void onBluetoothPromptAccepted(CompletableEmitter emitter) {
    emitter.onComplete();
  }

  public static void onBluetoothPromptDeclined(CompletableEmitter emitter) {
    emitter.onError(new BluetoothEnableHelper$EnableBluetoothDeclinedException());
  }

  /**
   * The 5000 ms timeout covers both the enable request and the wait for STATE_ON. The progress
   * dialog is posted on subscribe and dismissed on completion or on any error, including the
   * timeout. The 500 ms delay runs on the computation scheduler.
   */
  public Completable performEnableWithTimeout() {
    return performEnable()
        .andThen(waitForEnabled())
        .timeout(5000, TimeUnit.MILLISECONDS)
        .doOnSubscribe(
            d -> {
              showProgressDialog();
            })
        .doOnTerminate(() -> handler.post(progressDialog::dismiss))
        .delay(500, TimeUnit.MILLISECONDS, Schedulers.computation());
  }

  /**
   * The show is posted rather than called directly because the chain may be subscribed off the
   * main thread.
   */
  public void showProgressDialog() throws Exception {
    handler.post(progressDialog::show);
  }

  /**
   * A true return from enable() only means the request started, not that the adapter is on, which
   * is why waitForEnabled follows.
   */
  public Completable performEnable() {
    return Completable.create(
        emitter -> {
          if (bluetoothAdapter.enable()) {
            emitter.onComplete();
          } else {
            emitter.onError(new BluetoothEnableHelper$EnableBluetoothFailedException());
          }
        });
  }

  /**
   * Checking first catches an adapter that turned on before listening began, which a
   * broadcast-only wait would miss.
   */
  public Completable waitForEnabled() {
    return checkIfEnabled()
        .onErrorResumeNext(error -> waitForStateChange());
  }

  public CompletableSource waitForStateChange() throws Exception {
    // Only state-change intents whose EXTRA_STATE is STATE_ON pass. An intent without the extra
    // defaults to ERROR and is dropped.
    Observable<Intent> enabledStateChanges =
        ClockSkewProvider$Unknown.create(context, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            .filter(
                intent ->
                    intent.getIntExtra(
                            BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                        == BluetoothAdapter.STATE_ON);
    // The first matching intent completes the chain. If the stream ends with no match,
    // firstOrError signals an error.
    return enabledStateChanges.firstOrError().toCompletable();
  }
}
