package com.google.vr.wally.eva.communication.bluetooth;

import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.common.MainThreadCheck;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.UUID;

/**
 * An endpoint backed by a {@link BluetoothApiEndpoint} that is "self-healing", meaning it will
 * reset its underlying Bluetooth connection if the connection reports it is broken via
 * {@link BluetoothApiEndpoint#isConnected()}.
 */
public final class AutoRetryBluetoothApiEndpoint implements CameraApiEndpoint  {
  private static final String TAG = "AutoRetryBluetoothApiEndpoint";

  // How many times to attempt to reconnect the endpoint.
  private static final int RECONNECTION_RETRY_COUNT = 2;

  private final BluetoothCameraConnection cameraConnection;
  private final BluetoothEncryptor encryptor;
  private final UUID serviceUuid;
  private final BluetoothApiEndpoint.CameraStatusListener statusListener;
  private final PrioritizedThreadPoolExecutor bluetoothExecutor;

  private final BluetoothApiEndpointFactory endpointFactory;
  private final Disposable connectionStateSubscription;
  /**
   * Volatile because isConnected() reads these fields without the lock, from IO-scheduler threads.
   */
  private volatile BluetoothApiEndpoint endpoint;
  private volatile Disposable endpointErrorSubscription;
  /** The number of attempts to connect BLE endpoint has remaining. */
  private volatile int connectionRetryCount = RECONNECTION_RETRY_COUNT;
  /** Reports the connection state in more detail. */
  public final BehaviorSubject<AutoRetryBluetoothApiEndpoint$AutoRetryState> autoRetryStateBehaviorSubject =
      BehaviorSubject.create();

  public AutoRetryBluetoothApiEndpoint(
      BluetoothCameraConnection cameraConnection,
      BluetoothEncryptor encryptor,
      UUID serviceUuid,
      BluetoothApiEndpoint.CameraStatusListener statusListener,
      PrioritizedThreadPoolExecutor bluetoothExecutor,
      BluetoothApiEndpointFactory endpointFactory) {
    this.cameraConnection = cameraConnection;
    this.encryptor = encryptor;
    this.serviceUuid = serviceUuid;
    this.statusListener = statusListener;
    this.bluetoothExecutor = bluetoothExecutor;
    this.endpointFactory = endpointFactory;
    BehaviorSubject connectionStateObservable = cameraConnection.connectionStateObservable;
    Function keySelector = Functions.identity();
    ObjectHelper.requireNonNull(keySelector, "keySelector is null");
    // Distinct-until-changed stops a repeated state from re-triggering a reconnect or close.
    // observeOn moves the synchronized work off the emitting thread.
    this.connectionStateSubscription =
        RxJavaPlugins.onAssembly(
                new ObservableDistinctUntilChanged(
                    connectionStateObservable, keySelector, ObjectHelper.equalsPredicate()))
            .observeOn(Schedulers.io())
            .subscribe(
                state -> {
                  // The first connection state reconnects the endpoint, the third closes it.
                  int ordinal = ((BluetoothCameraConnection.State) state).ordinal();
                  if (ordinal == 0) {
                    tryReconnectEndpoint();
                  } else if (ordinal == 2) {
                    close(new Throwable("Camera connection closed"));
                  }
                });
  }

  /**
   * Make sure a particular API call is happening from a background thread.
   *
   * <p>Another useful property is that it ensures exclusive access over an endpoint and avoids
   * race conditions with closing the endpoint.
   */
  @Override
  public final synchronized CameraApi$CameraApiResponse doRequest(CameraApi$CameraApiRequest request,
                                                  PrioritizedThreadPoolExecutor.Priority priority) throws IOException {
    // The method is synchronized and may block through reconnect attempts, so it must not run on
    // the main thread.
    MainThreadCheck.assertNotMainThread();
    // We will attempt two full iterations.
    for (int tries = 2; tries > 0; --tries) {
      try {
        // Each pass reconnects only when needed. tryReconnectEndpoint draws on the shared retry
        // budget and closes this endpoint once that budget is spent.
        if (!isConnected()) {
          tryReconnectEndpoint();
        }
        if (isConnected()) {
          // Only a successful request restores the retry budget.
          CameraApi$CameraApiResponse response =  endpoint.doRequest(request, priority);
          // If no exceptions get thrown, then we're good.
          // And we have a clean slate for our next retries.
          connectionRetryCount = RECONNECTION_RETRY_COUNT;
          return response;
        }
      } catch (IOException e) {
        // An invalid key on the first pass is logged and retried. Only the last pass publishes
        // INVALID_KEY and rethrows. Every other IOException is swallowed and retried.
        if (isInvalidKeyException(e)) {
          Log.d(TAG, "InvalidKeyException observed.");
          if (tries == 1) {
            // Only notify when we've really exhausted our options.
            autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.INVALID_KEY);
            throw new IOException(e);
          }
        }
        // Somewhere in the cycle something is wrong.
        // Report to the log, but eat the exception.
        Log.e(TAG, "Error executing request over bluetooth", e);
      }
    }
    // We ran out of tries.
    throw new IOException("Exhausted retries attempting to perform request");
  }


  /**
   * Walks the whole cause chain, so a wrapped InvalidKeyException still counts.
   */
  private static boolean isInvalidKeyException(Throwable e) {
    while(!(e instanceof CameraApiEndpoint.InvalidKeyException)) {
      if (e.getCause() == null) {
        return false;
      }
      e = e.getCause();
    }
    return true;
  }

  public final boolean isConnected() {
    if (!cameraConnection.isConnected()) {
      Log.d(TAG, "Not connected because camera connection is broken");
      return false;
    }
    if (endpoint == null) {
      Log.d(TAG, "Not connected because endpoint is null");
      return false;
    }

    if (!endpoint.isConnected()) {
      Log.d(TAG, "Not connected because endpoint is disconnected");
      return false;
    }

    return true;
  }

  /**
   * Each release step checks for null or disposed state, so repeated calls are harmless.
   */
  public final synchronized void close(Throwable cause) {
    Log.d(TAG, "AutoRetryEndpoint closed: " + cause.getMessage());
    if (endpoint != null) {
      endpoint.close(new Throwable("auto retry endpoint closed"));
      endpoint = null;
    }

    if (endpointErrorSubscription != null && !endpointErrorSubscription.isDisposed()) {
      endpointErrorSubscription.dispose();
      endpointErrorSubscription = null;
    }

    if (connectionStateSubscription != null && !connectionStateSubscription.isDisposed()) {
      connectionStateSubscription.dispose();
    }

    // A zero budget makes close terminal. With endpoint null, tryReconnectEndpoint skips its loop
    // and closes again, and no request can succeed to reset the count.
    connectionRetryCount = 0;
    autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.DISCONNECTED);
  }

  /**
   * Reconnects the BLE endpoint.
   */
  final synchronized void tryReconnectEndpoint() {
    // An existing connection republishes CONNECTED without spending any of the budget.
    if (isConnected()) {
      Log.d(TAG, "Endpoint already connected");
      autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
      return;
    }
    // The budget is shared across calls. With a budget of 2, at most two attempts happen before a
    // successful request resets it.
    while (connectionRetryCount > 0) {
      // If currently connected, we've obviously lost connection, so report that we're attempting
      // to reconnect. Otherwise, if we're coming from a disconnected state we report
      // attempting to connect.
      if (autoRetryStateBehaviorSubject.getValue() == AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED
          || autoRetryStateBehaviorSubject.getValue() == AutoRetryBluetoothApiEndpoint$AutoRetryState.RECONNECTING) {
        Log.i(TAG, "Reconnecting BLE endpoint.");
        autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.RECONNECTING);
      } else {
        Log.i(TAG, "Connecting BLE endpoint.");
        autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTING);
      }

      // The budget is decremented before the attempt so an attempt that throws still counts.
      connectionRetryCount--;
      // Reconnect the bluetooth connection if needed, then the BLE endpoint.
      try {
        if (!cameraConnection.isConnected()) {
          Log.d(TAG, "Re-establishing bluetooth connection");
          // After the link is re-established, a fresh endpoint is always built, even if the old
          // one reports connected.
          cameraConnection.reconnect();
          createEndpoint();
        } else if (endpoint == null || !endpoint.isConnected()) {
          createEndpoint();
        }
      } catch (Exception e) {
        Log.e(TAG, "Error reconnecting endpoint.", e);
      }

      if (isConnected()) {
        autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
        return;
      }
    }
    close(new Throwable("connection retry exhausted"));
  }

  private synchronized void createEndpoint() throws IOException {
    Log.d(TAG, "Creating new endpoint");
    // The previous endpoint is closed before it is replaced.
    if (endpoint != null) {
      endpoint.close(new Throwable("creating new endpoint"));
    }
    endpoint =
        new BluetoothApiEndpoint(cameraConnection, serviceUuid, encryptor, statusListener,
            bluetoothExecutor, true);
    // Both an emitted error and termination trigger a reconnect on an IO thread. That reconnect
    // waits for this lock until the current synchronized caller returns.
    endpointErrorSubscription =
        endpoint
            .errorObservable
            .observeOn(Schedulers.io())
            .subscribe(
                throwable -> tryReconnectEndpoint(),
                throwable -> tryReconnectEndpoint());
    // CONNECTED is published as soon as the endpoint exists, before isConnected() has been
    // checked.
    autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
  }
}
