/*
 * Carries encrypted camera requests and responses over a Bluetooth LE GATT connection. The
 * constructor requests a larger MTU, subscribes to response characteristic notifications so every
 * incoming fragment reaches responseDataSubject, and, given a listener, subscribes to status
 * notifications that trigger camera refreshes. doRequest hands each request to a prioritized
 * executor, where doRequestSynchronously encrypts and encodes it, writes it in small batches, then
 * gathers fragments until a full message can be decoded, decrypted and parsed. Requests hold the
 * endpoint's lock, so responseFuture and receivedData belong to one request at a time, and channel
 * errors set errorOccurred, making isConnected false.
 */
package com.google.vr.wally.eva.bluetooth;

import static com.google.vr.wally.common.BluetoothConstants.DAYDREAM_CAMERA_REQUEST_CHARACTERISTIC_UUID;
import static com.google.vr.wally.common.BluetoothConstants.DAYDREAM_CAMERA_RESPONSE_CHARACTERISTIC_UUID;
import static com.google.vr.wally.common.BluetoothConstants.DAYDREAM_CAMERA_STATUS_CHARACTERISTIC_UUID;
import static com.google.vr.wally.common.MessageMarkers.decode;
import static com.google.vr.wally.common.MessageMarkers.encode;
import static com.google.vr.wally.common.MessageMarkers.messageComplete;
import static com.google.vr.wally.eva.common.MainThreadCheck.assertNotMainThread;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.AsyncTask;
import android.os.Build;

import com.google.common.base.MoreObjects;
import com.google.common.logging.nano.Vr.VREvent.Eva.BluetoothSession;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.ByteString;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera.DaydreamCameraRequest;
import com.google.vr.wally.DaydreamCamera.DaydreamCameraResponse;
import com.google.vr.wally.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr.wally.eva.analytics.AnalyticsEventLogger;
import com.google.vr.wally.eva.analytics.BluetoothSessionAnalyticsEvent;
import com.google.vr.wally.eva.analytics.EventUtil;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.camera.CameraApiEndpoint.InvalidKeyException;
import com.google.vr.wally.eva.common.AppLifecycleState;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.polidea.rxandroidble.NotificationSetupMode;
import com.polidea.rxandroidble.RxBleConnection;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.OperatorSingle;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/** An established connection which can be used to send requests and receive responses. */
public final class BluetoothApiEndpoint implements CameraApiEndpoint {
  private static final String TAG = "BluetoothApiEndpoint";
  /**
   * Tag for the per-request and per-packet timing logs that feed the session analytics.
   */
  private static final String ANALYTICS_TAG = "BluetoothSessionAnalyticsEvent";
  /**
   * Requested ATT MTU. The constructor waits for this request, but writes below are still split at
   * MAX_DATA_LENGTH_LOLLIPOP bytes.
   */
  private static final int REQUESTED_MTU_SIZE = 517;
  /**
   * Batch size for long writes: 20 bytes is the payload of a default 23-byte ATT MTU after its
   * 3-byte header. A 45-byte encoded request goes out as writes of 20, 20 and 5 bytes.
   */
  private static final int MAX_DATA_LENGTH_LOLLIPOP = 20;
  /**
   * Bounds the MTU wait, the response channel setup wait, service discovery and the wait for the
   * first response fragment.
   */
  private static final int REQUEST_TIMEOUT_MS = 5000;
  /**
   * Longest gap allowed between consecutive response fragments once the first has arrived.
   */
  private static final int PACKET_TIMEOUT_MS = 500;
  private static final int CHARACTERISTIC_WRITE_TIMEOUT_MS = 3000;
  /**
   * Outer bound on the blocking wait for the whole request write, above the 3 s per-emission write
   * timeout.
   */
  private static final int REQUEST_TIMEOUT_MS_FOR_COMPLETTABLE = 15000;
  /**
   * Bound on waiting for the decoded response after the write; the 5 s and 500 ms fragment
   * timeouts can fail the future sooner.
   */
  private static final int RECEIVE_TIMEOUT_MS = 15000;

  private final UUID serviceUuid;
  private final BluetoothEncryptor encryptor;
  private final PrioritizedThreadPoolExecutor bluetoothExecutor;
  public final CameraStatusListener statusListener;
  private final BluetoothCameraConnection cameraConnection;
  public final RxBleConnection connection;
  public final BluetoothSessionAnalyticsEvent analyticsEvent;

  /**
   * Created per request inside doRequestSynchronously and cleared in its finally block; null means
   * no request is waiting, which the error handlers check before failing it.
   */
  public volatile SettableFuture<byte[]> responseFuture;
  /**
   * Hot stream fed by the response notification channel for the endpoint's lifetime. Each request
   * subscribes only while it runs, so a PublishSubject drops fragments arriving between requests.
   */
  public final PublishSubject<byte[]> responseDataSubject = PublishSubject.create();

  /**
   * Encoded fragments of the current response in arrival order, reset to empty at the start and
   * end of each request and after each complete message.
   */
  public volatile ByteString receivedData = ByteString.EMPTY;

  // Set to true when a notification or response channel reports an error.
  public boolean errorOccurred = false;
  /**
   * Set only by close, which keeps isConnected false from then on.
   */
  private boolean isClosed = false;

  /**
   * Kept so unregisterListeners can end the notification setups; the status one stays null when no
   * listener is given.
   */
  private Subscription responseNotificationSubscription = null;
  private Subscription statusNotificationSubscription = null;

  /**
   * Carries notification setup and status channel failures through onError; this class never calls
   * onNext on it.
   */
  public final BehaviorSubject<Void> errorObservable = BehaviorSubject.create((Void) null, false);

  /** Constructs an endpoint for the given camera connection. */
  public BluetoothApiEndpoint(
      BluetoothCameraConnection connection,
      UUID serviceUuid,
      BluetoothEncryptor encryptor,
      CameraStatusListener statusListener,
      PrioritizedThreadPoolExecutor bluetoothExecutor,
      boolean disableNotifications) throws IOException {
    this.cameraConnection = connection;
    this.serviceUuid = serviceUuid;
    this.encryptor = encryptor;
    this.statusListener = statusListener;
    this.bluetoothExecutor = bluetoothExecutor;
    // Session analytics keyed by camera id; requests and status notifications update its counters
    // and stopwatches.
    this.analyticsEvent = new BluetoothSessionAnalyticsEvent(connection.getCameraId());
    this.connection = connection.bleConnection;

    try {
      // Request a larger MTU. A failure or timeout here is logged and ignored.
      SettableFuture<Boolean> mtuRequested = SettableFuture.create();

      // Below Lollipop the MTU request is skipped by completing the future with false, so the get
      // below returns at once.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        Log.w(TAG, "Mtu change not supported.");
        mtuRequested.set(false);
      } else {
        this.connection
            .requestMtu(REQUESTED_MTU_SIZE)
            .observeOn(Schedulers.io())
            .lift(OperatorSingle.instance())
            .subscribe(
                new Action1<Integer>() {
                  @Override
                  public void call(Integer integer) {
                    mtuRequested.set(true);
                  }
                },
                new Action1<Throwable>() {
                  @Override
                  public void call(Throwable throwable) {
                    Log.e(TAG, "Error changing mtu: " + throwable.getMessage());
                    mtuRequested.setException(throwable);
                  }
                });
      }

      // Blocks up to 5 s; a timeout or error is swallowed by the catch below so construction goes
      // on whether or not the MTU changed.
      mtuRequested.get(REQUEST_TIMEOUT_MS, MILLISECONDS);
    } catch (Exception e) {
      Log.e(TAG, "Failed to change MTU.", e);
    }

    try {
      // Completed with the inner subscription once response notifications are flowing, letting the
      // constructor block until requests can receive replies.
      SettableFuture<Subscription> responseDataChannelSet = SettableFuture.create();

      // setupNotification emits an inner Observable once notifications are set up; each value of
      // that inner stream is one notification payload, forwarded to responseDataSubject.
      responseNotificationSubscription =
          getCharacteristic(DAYDREAM_CAMERA_RESPONSE_CHARACTERISTIC_UUID)
              .flatMap(
                  new Func1<BluetoothGattCharacteristic, Observable<Observable<byte[]>>>() {
                    @Override
                    public Observable<Observable<byte[]>> call(
                        BluetoothGattCharacteristic characteristic) {
                      return BluetoothApiEndpoint.this
                          .connection
                          .setupNotification(characteristic, NotificationSetupMode.COMPAT);
                    }
                  })
              .observeOn(Schedulers.io())
              .doOnNext(
                  new Action1<Observable<byte[]>>() {
                    @Override
                    public void call(Observable<byte[]> observable) {
                      Log.d(TAG, "response notification connected.");
                    }
                  })
              .subscribe(
                  new Action1<Observable<byte[]>>() {
                    @Override
                    public void call(Observable<byte[]> observable) {
                      Subscription responseDataChannel =
                          observable
                              .observeOn(Schedulers.io())
                              .subscribe(
                                  new Action1<byte[]>() {
                                    @Override
                                    public void call(byte[] data) {
                                      responseDataSubject.onNext(data);
                                    }
                                  },
                                  new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable error) {
                                      // A failure on the live channel marks the endpoint
                                      // disconnected and fails any request waiting in
                                      // responseFuture.
                                      Log.e(
                                          TAG, "Error in response data channel: " + error.getMessage());
                                      errorOccurred = true;
                                      if (responseFuture != null) {
                                        responseFuture.setException(error);
                                      }
                                    }
                                  });
                      responseDataChannelSet.set(responseDataChannel);
                    }
                  },
                  new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                      // A setup failure errors errorObservable and fails the wait below, which
                      // becomes an IOException from the constructor.
                      Log.e(
                          TAG, "Error registering for change notifications: " + error.getMessage());
                      errorOccurred = true;
                      BluetoothApiEndpoint.this.errorObservable.onError(error);
                      responseDataChannelSet.setException(error);
                    }
                  });
      try {
        // Waits up to 5 s; a timeout or setup error is wrapped in a RuntimeException so the outer
        // catch unsubscribes and rethrows it as IOException.
        responseDataChannelSet.get(REQUEST_TIMEOUT_MS, MILLISECONDS);
      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      // The status channel is subscribed only when a listener exists, and the constructor does not
      // wait for its setup to finish.
      if (statusListener != null) {
        statusNotificationSubscription =
            getCharacteristic(DAYDREAM_CAMERA_STATUS_CHARACTERISTIC_UUID)
                .flatMap(
                    new Func1<BluetoothGattCharacteristic, Observable<Observable<byte[]>>>() {
                      @Override
                      public Observable<Observable<byte[]>> call(
                          BluetoothGattCharacteristic characteristic) {
                        return BluetoothApiEndpoint.this
                            .connection
                            .setupNotification(characteristic, NotificationSetupMode.COMPAT);
                      }
                    })
                .observeOn(Schedulers.io())
                .doOnNext(
                    new Action1<Observable<byte[]>>() {
                      @Override
                      public void call(Observable<byte[]> observable) {
                        Log.d(TAG, "status notification connected.");
                      }
                    })
                .flatMap(
                    new Func1<Observable<byte[]>, Observable<byte[]>>() {
                      @Override
                      public Observable<byte[]> call(Observable<byte[]> characteristicValue) {
                        return characteristicValue;
                      }
                    })
                .subscribe(
                    new Action1<byte[]>() {
                      @Override
                      public void call(byte[] characteristicValue) {
                        Log.d(ANALYTICS_TAG, "Camera status has changed.");
                        // Each status notification increments the session counter before
                        // dispatching the listener.
                        BluetoothSession session = analyticsEvent.sessionEvent.eva.bluetoothSession;
                        session.statusUpdateNotificationCount =
                            session.statusUpdateNotificationCount + 1;
                        // onStatusChanged runs on AsyncTask's shared executor instead of the io
                        // scheduler thread that delivers notifications.
                        AsyncTask.execute(
                            new Runnable() {
                              @Override
                              public void run() {
                                statusListener.onStatusChanged();
                              }
                            });
                      }
                    },
                    new Action1<Throwable>() {
                      @Override
                      public void call(Throwable error) {
                        Log.e(TAG, "Error in notification data channel: " + error.getMessage());
                        errorOccurred = true;
                        errorObservable.onError(error);
                      }
                    });
      }
    } catch (Exception e) {
      // Any failure above, including the wrapped setup timeout, drops both notification
      // subscriptions before the IOException leaves the constructor.
      unregisterListeners();
      throw new IOException(e);
    }
  }

  /**
   * Stops both notification subscriptions and logs the finished session event. error must be
   * non-null because its message is read; isClosed keeps isConnected false even though
   * errorOccurred is cleared here.
   */
  public final void close(Throwable error) {
    Log.d(TAG, "Endpoint closed: " + error.getMessage());
    errorOccurred = false;
    isClosed = true;
    unregisterListeners();
    InstanceMap.get(AnalyticsEventLogger.class)
        .log(18006, EventUtil.finish(analyticsEvent.sessionEvent));
  }

  @Override
  public final DaydreamCameraResponse doRequest(
      DaydreamCameraRequest request, PrioritizedThreadPoolExecutor.Priority priority)
      throws IOException {
    // The caller blocks on the executor's result, so running this on the main thread is rejected.
    assertNotMainThread();
    // Request type numbers with no enum value are logged as UNKNOWN_REQUEST_TYPE instead of null.
    Log.d(TAG, "Sending request type: " + MoreObjects.firstNonNull(
        DaydreamCameraRequest.RequestType.forNumber(request.type_),
        DaydreamCameraRequest.RequestType.UNKNOWN_REQUEST_TYPE));
    final SettableFuture<DaydreamCameraResponse> respFuture = SettableFuture.create();
    // The work runs on the shared Bluetooth executor at the given priority; this thread waits with
    // no timeout of its own, the bounds coming from the waits inside doRequestSynchronously.
    bluetoothExecutor.execute(
        priority,
        new Runnable() {
          @Override
          public void run() {
            try {
              respFuture.set(doRequestSynchronously(request));
            } catch (IOException | RuntimeException e) {
              respFuture.setException(e);
            }
          }
        });

    try {
      return respFuture.get();
    } catch (InterruptedException | ExecutionException e) {
      throw new IOException(e);
    }
  }

  /**
   * Runs one request end to end on the calling thread: subscribe to fragments, write the encoded
   * request, wait for the decoded response, then decrypt and parse it.
   */
  protected final DaydreamCameraResponse doRequestSynchronously(DaydreamCameraRequest request)
      throws IOException {
    // This check is outside the lock, so it only logs that another request is in flight; the
    // synchronized block below makes this one wait its turn.
    if (responseFuture != null) {
      Log.d(TAG, "Getting new request before previous request is finished.");
    }

    Subscription respDataSubscription = null;
    // Holding the endpoint's monitor for the whole request keeps responseFuture and receivedData
    // owned by one request at a time.
    synchronized (this) {
      try {
        BluetoothSession bluetoothSession = analyticsEvent.sessionEvent.eva.bluetoothSession;
        bluetoothSession.requestCount = bluetoothSession.requestCount + 1;
        // requestStopwatch times the whole request; lastPacketStopwatch stays stopped until the
        // first fragment, which is how the handler tells the first fragment from later ones.
        analyticsEvent.requestStopwatch.reset();
        analyticsEvent.requestStopwatch.start();
        analyticsEvent.lastPacketStopwatch.reset();
        Log.d(ANALYTICS_TAG, "Request started.");
        receivedData = ByteString.EMPTY;
        responseFuture = SettableFuture.create();

        // Subscribing before the write means reply fragments sent right after the write are not
        // missed.
        respDataSubscription =
            responseDataSubject
                .timeout(
                    new Func0<Observable<Long>>() {
                      @Override
                      public Observable<Long> call() {
                        return Observable.timer(REQUEST_TIMEOUT_MS, MILLISECONDS);
                      }
                    },
                    new Func1<byte[], Observable<Long>>() {
                      @Override
                      public Observable<Long> call(byte[] value) {
                        return Observable.timer(PACKET_TIMEOUT_MS, MILLISECONDS);
                      }
                    })
                .doOnError(
                    new Action1<Throwable>() {
                      @Override
                      public void call(Throwable throwable) {
                        Log.e(TAG, "Error in response data", throwable);
                      }
                    })
                .subscribe(
                    new Action1<byte[]>() {
                      @Override
                      public void call(byte[] receivedBytes) {
                        // Null payloads are ignored and do not restart the stopwatch.
                        if (receivedBytes == null) {
                          return;
                        }
                        int packetSize = receivedBytes.length;
                        if (!analyticsEvent.lastPacketStopwatch.isRunning()) {
                          Log.d(
                              ANALYTICS_TAG,
                              "First packet received: " + packetSize + " bytes "
                                  + analyticsEvent.requestStopwatch.elapsed(MILLISECONDS) + "ms");
                        } else {
                          Log.d(
                              ANALYTICS_TAG,
                              "Packet received: " + packetSize + " bytes "
                                  + analyticsEvent.lastPacketStopwatch.elapsed(MILLISECONDS) + "ms");
                        }
                        analyticsEvent.lastPacketStopwatch.reset();
                        analyticsEvent.lastPacketStopwatch.start();
                        BluetoothSession session = analyticsEvent.sessionEvent.eva.bluetoothSession;
                        session.receivedBytes = session.receivedBytes + packetSize;

                        // Without an active request the fragment only counts toward receivedBytes
                        // and is discarded.
                        if (responseFuture == null) {
                          Log.e(TAG, "Getting response without active request.");
                          return;
                        }
                        // Fragments accumulate until messageComplete reports a full message;
                        // decode then turns it into the encrypted payload that completes the
                        // future.
                        receivedData = receivedData.concat(ByteString.copyFrom(receivedBytes));
                        if (messageComplete(receivedData)) {
                          byte[] result = decode(receivedData.toByteArray());
                          responseFuture.set(result);
                          // Cleared so any later fragments start a new message instead of
                          // extending this one.
                          receivedData = ByteString.EMPTY;
                        }
                      }
                    },
                    new Action1<Throwable>() {
                      @Override
                      public void call(Throwable error) {
                        // Timeouts and channel errors fail the waiting future, which surfaces as
                        // ExecutionException from the get below; errorOccurred also makes
                        // isConnected false afterward.
                        Log.e(TAG, "Error in response data: " + error.getMessage());
                        errorOccurred = true;
                        if (responseFuture != null) {
                          responseFuture.setException(error);
                        }
                      }
                    });

        // Encryption failures leave here as IOException, which the catch below does not count,
        // though the finally block still runs.
        final ByteString bytesToSend = serializeRequest(request);

        int packetSize = bytesToSend.size();
        Log.d(ANALYTICS_TAG, "Sending packet of " + packetSize + " bytes");
        // sentBytes counts the encoded bytes, including encryption and marker overhead.
        bluetoothSession.sentBytes = bluetoothSession.sentBytes + packetSize;

        // Resolves the request characteristic, then sends the bytes as a long write in batches of
        // at most MAX_DATA_LENGTH_LOLLIPOP bytes; the write stream fails if 3 s pass without an
        // emission, and the blocking get waits at most 15 s.
        Completable.fromObservable(
                getCharacteristic(DAYDREAM_CAMERA_REQUEST_CHARACTERISTIC_UUID)
                    .flatMap(
                        new Func1<BluetoothGattCharacteristic, Observable<byte[]>>() {
                          @Override
                          public Observable<byte[]> call(
                              BluetoothGattCharacteristic characteristic) {
                            return connection
                                .createNewLongWriteBuilder()
                                .setCharacteristic(characteristic)
                                .setBytes(bytesToSend.toByteArray())
                                .setMaxBatchSize(MAX_DATA_LENGTH_LOLLIPOP)
                                .build();
                          }
                        })
                    .timeout(CHARACTERISTIC_WRITE_TIMEOUT_MS, MILLISECONDS))
            .get(REQUEST_TIMEOUT_MS_FOR_COMPLETTABLE, MILLISECONDS);
        Log.d(
            ANALYTICS_TAG,
            "Request ended after: " + analyticsEvent.requestStopwatch.elapsed(MILLISECONDS));

        // Blocks until the fragment handler completes or fails the future, or 15 s pass; a
        // TimeoutException lands in the catch below.
        byte[] byteData = responseFuture.get(RECEIVE_TIMEOUT_MS, MILLISECONDS);

        return parseResponse(byteData);
      } catch (InterruptedException | ExecutionException | TimeoutException e) {
        // Failed requests add their elapsed time to totalLatencyMs here; successful ones do so in
        // parseResponse.
        BluetoothSession bluetoothSession = analyticsEvent.sessionEvent.eva.bluetoothSession;
        bluetoothSession.failedRequestCount = bluetoothSession.failedRequestCount + 1;
        bluetoothSession.totalLatencyMs =
            bluetoothSession.totalLatencyMs + analyticsEvent.requestStopwatch.elapsed(MILLISECONDS);
        throw new IOException("Request interrupted.", e);
      } finally {
        // Cleared in every outcome so late fragments find no active request and the next request
        // starts empty; unsubscribing also cancels the fragment timeouts.
        responseFuture = null;
        receivedData = ByteString.EMPTY;
        if (respDataSubscription != null) {
          respDataSubscription.unsubscribe();
        }
      }
    }
  }

  /**
   * Blocks the calling thread for service discovery, up to 5 s and failing unless exactly one
   * result arrives, then returns a lazy lookup of the characteristic in serviceUuid that errors
   * unless exactly one match is emitted.
   */
  private Observable<BluetoothGattCharacteristic> getCharacteristic(UUID uuid) {
    return connection
        .discoverServices(REQUEST_TIMEOUT_MS, MILLISECONDS)
        .toBlocking()
        .single()
        .getCharacteristic(serviceUuid, uuid)
        .lift(OperatorSingle.<BluetoothGattCharacteristic>instance());
  }

  /**
   * Connected only while the underlying connection is up, no channel has reported an error and
   * close has not been called.
   */
  public final boolean isConnected() {
    return cameraConnection.isConnected() && !errorOccurred && !isClosed;
  }

  /**
   * The protobuf bytes are encrypted first and the ciphertext is then wrapped by encode; the
   * fragment handler reverses this with decode and parseResponse with decrypt.
   */
  private ByteString serializeRequest(DaydreamCameraRequest request) throws IOException {
    byte[] encryptedData;
    try {
      encryptedData = encryptor.encrypt(request.toByteArray());
    } catch (CryptoException e) {
      throw new IOException("Error encrypting data", e);
    }

    return ByteString.copyFrom(encode(encryptedData));
  }

  /**
   * Adds this request's elapsed time to totalLatencyMs and resets the stopwatch before validating,
   * so rejected responses still count toward latency. A zero-length decoded payload is reported as
   * InvalidKeyException; decryption failures become IOException, and parseFrom throws an
   * IOException subclass for malformed protobuf bytes.
   */
  private DaydreamCameraResponse parseResponse(byte[] byteData) throws IOException {
    BluetoothSession bluetoothSession = analyticsEvent.sessionEvent.eva.bluetoothSession;
    bluetoothSession.totalLatencyMs =
        bluetoothSession.totalLatencyMs + analyticsEvent.requestStopwatch.elapsed(MILLISECONDS);
    analyticsEvent.requestStopwatch.reset();
    if (byteData.length == 0) {
      Log.e(TAG, "Getting response of size 0");
      throw new InvalidKeyException();
    }
    try {
      byteData = encryptor.decrypt(byteData);
    } catch (CryptoException e) {
      throw new IOException("Error decrypting data", e);
    }
    return DaydreamCameraResponse.parseFrom(byteData);
  }

  /**
   * Ends both notification setups; entries that were never created are skipped.
   */
  private void unregisterListeners() {
    safeUnsubscribe(responseNotificationSubscription);
    safeUnsubscribe(statusNotificationSubscription);
  }

  /**
   * Skips null subscriptions and ones already unsubscribed, so repeated closes do no extra work.
   */
  private static void safeUnsubscribe(Subscription subscription) {
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
  }

  /**
   * Listens for changes to a camera's status and refreshes the {@link Camera} while the app is in
   * the foreground.
   */
  public static class CameraStatusListener {

    public final Camera camera;

    public CameraStatusListener(Camera camera) {
      this.camera = camera;
    }

    /**
     * Called on AsyncTask's executor for each status notification; refreshes the camera only while
     * the app is in the foreground and otherwise just logs, so background notifications are
     * dropped rather than deferred.
     */
    public void onStatusChanged() {
      Camera cam = camera;
      if (!InstanceMap.get(AppLifecycleState.class).isForeground()) {
        Log.d("Camera", "Not refreshing status because app is in background");
      } else {
        cam.refreshStatus();
      }
    }
  }
}
