/*
 * Sends encrypted camera API requests over a Bluetooth LE GATT connection and reassembles the
 * response from notification packets. The constructor may raise the MTU, then subscribes to the
 * response characteristic, whose packets feed responseDataSubject. If a status listener is given,
 * it also subscribes to the status characteristic so that each status notification triggers a
 * refresh. doRequest queues doRequestSynchronously on the bluetooth executor; that method resets
 * the shared responseFuture and receivedData, writes the encrypted and framed request, waits for
 * the reassembled reply and decrypts and parses it. Channel errors set errorOccurred, which
 * isConnected reports, and close disposes the notification subscriptions.
 */
package com.google.vr.wally.eva.communication.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.AsyncTask;
import android.os.Build;

import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MainThreadCheck;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.remotecamera.RemoteCamera;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.CameraNotificationApi;
import com.google.vr180.common.communication.BluetoothConstants;
import com.google.vr180.common.communication.MessageMarkers;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.exceptions.BleGattCharacteristicException;
import com.polidea.rxandroidble2.exceptions.BleServiceNotFoundException;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;


import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A CameraApiEndpoint implementation for the Bluetooth session. */
public final class BluetoothApiEndpoint implements CameraApiEndpoint {

  /** Listens for status changes from the camera and refreshes the camera status. */
  public static class CameraStatusListener {

    public final RemoteCamera remoteCamera;

    public CameraStatusListener(RemoteCamera remoteCamera) {
      this.remoteCamera = remoteCamera;
    }

    /**
     * Runs on an AsyncTask thread. When the app is not in the foreground the update is dropped,
     * not queued, so a later notification is needed to refresh.
     */
    public void onStatusChanged() {
      // Only push status update if app is in foreground
      if (InstanceMap.get(AppLifecycleState.class).isForeground()) {
        remoteCamera.refreshStatus();
      } else {
        Log.d("RemoteCamera", "Not refreshing status because app is in background");
      }
    }
  }

  private static final String TAG = "BluetoothApiEndpoint";

  private final BluetoothCameraConnection cameraConnection;
  private final UUID serviceUuid;
  private final BluetoothEncryptor encryptor;
  public final CameraStatusListener statusListener;

  private final PrioritizedThreadPoolExecutor bluetoothExecutor;
  public final BluetoothEventLogger analyticsEvent;
  public final RxBleConnection connection;
  /**
   * Raw packets from the response characteristic, emitted on the io scheduler. A PublishSubject
   * does not replay, so packets that arrive while no request is subscribed are lost.
   */
  public final PublishSubject<byte[]> responseDataSubject = PublishSubject.create();

  /** The completable future for camera API request call. */
  public volatile SettableFuture<byte[]> responseFuture;

  /** Existing data for current response. */
  public volatile ByteString receivedData = ByteString.EMPTY;

  /**
   * Set by every error handler in this class. close resets it to false, but isClosed still keeps
   * isConnected false.
   */
  public boolean errorOccurred = false;
  private boolean isClosed = false;

  private Disposable responseNotificationSubscription = null;
  private Disposable statusNotificationSubscription = null;

  /**
   * Replays the latest error to new subscribers. It is fed by registration and status-channel
   * errors but not by response-data errors.
   */
  public final BehaviorSubject<Throwable> errorObservable = BehaviorSubject.create();

  public BluetoothApiEndpoint(
      BluetoothCameraConnection cameraConnection,
      UUID serviceUuid,
      BluetoothEncryptor encryptor,
      CameraStatusListener statusListener,
      PrioritizedThreadPoolExecutor bluetoothExecutor,
      boolean requestMtu)
      throws IOException {
    this.cameraConnection = cameraConnection;
    this.serviceUuid = serviceUuid;
    this.encryptor = encryptor;
    this.statusListener = statusListener;
    this.bluetoothExecutor = bluetoothExecutor;
    this.analyticsEvent =
        InstanceMap.get(BluetoothEventLogger.Factory.class).create(cameraConnection.getCameraId());

    connection = cameraConnection.bleConnection;
    try {
      if (!requestMtu) {
        Log.d(TAG, "Mtu change not requested.");
      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        Log.w(TAG, "Mtu change not supported.");
      } else {
        // Blocks the constructor for up to 5 seconds. A failure or timeout is only logged, and the
        // default MTU stays in use.
        connection
            .requestMtu(517)
            .subscribeOn(Schedulers.from(bluetoothExecutor))
            .toCompletable()
            .timeout(5000L, TimeUnit.MILLISECONDS)
            .blockingAwait();
      }
    } catch (Exception e) {
      // This won't fail the connection.
      Log.e(TAG, "Failed to change MTU.", e);
    }
    try {
      // Lets the constructor block until notification setup succeeds or fails. It holds the inner
      // packet subscription, while responseNotificationSubscription holds the outer setup
      // subscription.
      SettableFuture<Disposable> registerResponseFuture = SettableFuture.create();
      responseNotificationSubscription =
          getCharacteristic(BluetoothConstants.CAMERA_API_RESPONSE_CHARACTERISTIC_UUID)
              .flatMapObservable(
                  resp ->
                      connection
                          .setupNotification(
                              resp,
                              NotificationSetupMode.COMPAT))
              .observeOn(Schedulers.io())
              .doOnNext(
                  notificationObs -> {
                    Log.d(TAG, "response notification connected.");
                  })
              .subscribe(
                  (notificationObs) -> {
                    // Subscribes to the notification stream so that each packet is pushed into
                    // responseDataSubject. A stream error fails any in-flight request and marks
                    // the endpoint as broken.
                    registerResponseFuture.set(
                        notificationObs
                            .observeOn(Schedulers.io())
                            .subscribe(this.responseDataSubject::onNext, (e) -> {
                              Log.e(TAG, "Error in response data channel: " + e.getMessage());
                              errorOccurred = true;
                              if (responseFuture != null) {
                                responseFuture.setException(e);
                              }
                            }));
                  },
                  (error) -> {
                    Log.e(TAG, "Error registering for change notifications: " + error.getMessage());
                    errorOccurred = true;
                    errorObservable.onNext(error);
                    registerResponseFuture.setException(error);
                  });
      try {
        // A timeout or setup error here becomes a RuntimeException, which the outer catch turns
        // into an IOException after disposing the listeners.
        registerResponseFuture.get(5000L, TimeUnit.MILLISECONDS);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      if (statusListener != null) {
        statusNotificationSubscription =
            getCharacteristic(BluetoothConstants.CAMERA_API_STATUS_CHARACTERISTIC_UUID)
                .flatMapObservable(
                    resp ->
                        connection
                            .setupNotification(
                                resp,
                                NotificationSetupMode.COMPAT))
                .observeOn(Schedulers.io())
                .doOnNext(
                    notificationObs -> {
                      Log.d(TAG, "status notification connected.");
                    })
                .flatMap(v -> v, false, Integer.MAX_VALUE) // unwrap for status data
                .subscribe(
                    resp -> {
                      analyticsEvent.logCameraStatusChange();

                      // Invoke callback in a separate thread.
                      AsyncTask.execute(statusListener::onStatusChanged);
                    },
                    (error) -> {
                      Log.e(TAG,
                          "Error in notification data channel: " + error.getMessage());
                      errorOccurred = true;
                      errorObservable.onNext(error);
                    });
      }
    } catch (Exception e) {
      // Disposes whatever was registered before failing, so a half-built endpoint leaves no live
      // notification subscriptions.
      unregisterListeners();
      throw new IOException(e);
    }
  }

  @Override
  public CameraApi$CameraApiResponse doRequest(
      CameraApi$CameraApiRequest request, PrioritizedThreadPoolExecutor.Priority priority)
      throws IOException {
    // doRequest blocks with no timeout of its own until the executor task finishes. The task is
    // bounded by the discovery, write and response timeouts in doRequestSynchronously, whose
    // blocking calls report a timeout or a lost link as a RuntimeException: it fails the request too.
    MainThreadCheck.assertNotMainThread();
    Log.d(TAG, "Sending request type: " + request.getType());
    SettableFuture<CameraApi$CameraApiResponse> future = SettableFuture.create();
    bluetoothExecutor.execute(
        priority,
        () -> {
          try {
            // Encryption failures arrive here as IOException. Discovery or write errors raised as
            // RuntimeException are caught too, so the future always completes when the task ends.
            future.set(doRequestSynchronously(request));
          } catch (IOException | RuntimeException e) {
            future.setException(e);
          }
        });
    try {
      return future.get();
    } catch (InterruptedException | ExecutionException e) {
      // The task's IOException arrives wrapped in an ExecutionException and is wrapped again here.
      throw new IOException(e);
    }
  }

  protected CameraApi$CameraApiResponse doRequestSynchronously(CameraApi$CameraApiRequest request) throws IOException {
    // This check runs outside the lock and only logs. The synchronized block below makes a
    // concurrent request wait for the current one.
    if (responseFuture != null) {
      Log.d(TAG, "Getting new request before previous request is finished.");
    }

    // Serializes requests because responseFuture and receivedData hold the state of a single
    // request only.
    synchronized (this) {
      Disposable responseSubscription = null;
      try {
        analyticsEvent.logRequestStart();

        // Reset request state.
        receivedData = ByteString.EMPTY;
        responseFuture = SettableFuture.create();

        // The first packet must arrive within 5s, each further packet within 500ms of the last.
        responseSubscription =
            responseDataSubject
                .timeout(
                    Observable.timer(5000L, TimeUnit.MILLISECONDS),
                    packet -> Observable.timer(500L, TimeUnit.MILLISECONDS))
                .subscribe(
                    resp -> {
                      if (resp != null) {
                        analyticsEvent.logPacketReceived(resp);
                        // Guards the window in the finally block where responseFuture is already
                        // null but the subscription is not yet disposed.
                        if (responseFuture == null) {
                          Log.e(TAG, "Getting response without active request.");
                          return;
                        }
                        // Process response data
                        receivedData = receivedData.concat(ByteString.copyFrom(resp));
                        if (MessageMarkers.messageComplete(receivedData)) {
                          responseFuture.set(
                            MessageMarkers.decode(receivedData.toByteArray()));
                          // Reset the buffer for the next message
                          receivedData = ByteString.EMPTY;
                        }
                      }
                    },
                    this::onResponseError);

        // Split & send packets over bluetooth
        ByteString sendingData = serializeRequest(request);
        analyticsEvent.logPacketSent(sendingData);

        // getCharacteristic first blocks for up to 5 seconds on service discovery. The long write
        // then sends the framed bytes in batches of 20 bytes, and a write that takes longer than 3
        // seconds makes blockingAwait return false.
        if (!getCharacteristic(BluetoothConstants.CAMERA_API_REQUEST_CHARACTERISTIC_UUID)
            .flatMapObservable(
                (BluetoothGattCharacteristic characteristic) ->
                    connection
                        .createNewLongWriteBuilder()
                        .setCharacteristic(characteristic)
                        .setBytes(sendingData.toByteArray())
                        .setMaxBatchSize(20)
                        .build())
            .ignoreElements()
            .blockingAwait(3000L, TimeUnit.MILLISECONDS)) {
          throw new TimeoutException("Request timeout.");
        }

        analyticsEvent.logRequestSent();

        // Await response requests until timeout.
        return parseResponse(
            responseFuture.get(15000L, TimeUnit.MILLISECONDS));
      } catch (InterruptedException
          | ExecutionException
          | TimeoutException
          | BleGattCharacteristicException e) {
        analyticsEvent.logRequestFailed();

        // Marks the endpoint as errored, so isConnected returns false after any failed request.
        onResponseError(e);
        throw new IOException("Request interrupted.", e);
      } finally {
        // Clean up after the request is finished.
        responseFuture = null;
        receivedData = ByteString.EMPTY;
        if (responseSubscription != null) {
          responseSubscription.dispose();
        }
      }
    }
  }

  /**
   * Runs a blocking discovery with a 5 second limit on the calling thread each time it is called,
   * both in the constructor and on every request.
   */
  private Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristicUUID) {
      RxBleDeviceServices services =
          connection
              .discoverServices(5000L, TimeUnit.MILLISECONDS)
              // TODO: Move this blocking call to a background thread
              .blockingGet();
      return services.getCharacteristic(serviceUuid, characteristicUUID);
  }

  private CameraApi$CameraApiResponse parseResponse(byte[] response) throws IOException {
    analyticsEvent.logResponseReceived();

    // An empty payload after unframing is rejected before decryption is tried.
    if (response.length == 0) {
      // This is likely due to an invalid key.
      Log.e(TAG, "Getting response of size 0");
      throw new CameraApiEndpoint.InvalidKeyException();
    }
    byte[] decryptedResponse;
    try {
      decryptedResponse = encryptor.decrypt(response);
    } catch (CryptoException e) {
      throw new IOException("Error decrypting data", e);
    }

    // create extension registry with all backup and notification extensions
    ExtensionRegistryLite registry = ExtensionRegistryLite.newInstance();
    CameraBackupApi.registerAllExtensions(registry);
    CameraNotificationApi.registerAllExtensions(registry);
    // construct api response from decrypted data
    CameraApi$CameraApiResponse cameraResponse =
        CameraApi$CameraApiResponse.parseFrom(decryptedResponse, registry);

    return cameraResponse;
  }

  public boolean isConnected() {
    // All three must hold, so either a channel error or close makes the endpoint report as
    // disconnected.
    return cameraConnection.isConnected() && !errorOccurred && !isClosed;
  }

  public void close(Throwable t) {
    Log.d(TAG, "Endpoint closed: " + t.getMessage());
    // t is used only for the log message and must be non-null. Clearing errorOccurred does not
    // reopen the endpoint because isClosed stays true.
    errorOccurred = false;
    isClosed = true;
    unregisterListeners();
    analyticsEvent.finish();
  }

  /**
   * Generates a ByteString from an api request that is ready to be sent over bluetooth. Handles
   * cryptography and prepares the payload for transmission.
   */
  private ByteString serializeRequest(CameraApi$CameraApiRequest request) throws IOException {
    byte[] crypted;
    try {
      // Encrypts first and then frames with MessageMarkers, the reverse of the path the response
      // takes, which is unframed and then decrypted.
      crypted = encryptor.encrypt(request.toByteArray());
    } catch (CryptoException e) {
      throw new IOException("Error encrypting data", e);
    }
    return ByteString.copyFrom(MessageMarkers.encode(crypted));
  }

  private static void safeDispose(Disposable disposable) {
    // A subscription may still be null if the constructor failed before registering it, and
    // disposing an already disposed one is skipped.
    if (disposable == null || disposable.isDisposed()) return;
    disposable.dispose();
  }

  private void unregisterListeners() {
    safeDispose(responseNotificationSubscription);
    safeDispose(statusNotificationSubscription);
  }

  /**
   * Used both as the packet subscription's error handler and from the request catch block. Setting
   * an exception on a future that is already completed has no effect.
   */
  void onResponseError(Throwable error) {
    Log.e(TAG, "Error in response data: " + error.getMessage());
    errorOccurred = true;
    if (responseFuture != null) {
      responseFuture.setException(error);
    }
  }
}
