package com.google.vr.wally.eva.communication.bluetooth;

import com.google.common.util.concurrent.SettableFuture;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Bluetooth camera connection. */
public final class BluetoothCameraConnection {

  /** Possible connection states. */
  public enum State {
    /**
     * connection is established, but not actually connected (i.e. we know about it and so may try
     * to reconnect, but we have not scanned it or anything)
     */
    DISCONNECTED,

    /** we are completely connected to the service on the camera */
    CONNECTED,

    /** connection was abandoned (i.e. we closed it) */
    CLOSED
  }

  private static final String TAG = "BluetoothCameraConnection";

  /**
   * Each connect(int) call makes at most this many attempts. The last failure is rethrown as an
   * IOException.
   */
  private static final int MAX_RECONNECT_TRY = 2;

  private final BluetoothCameraConnectionManager connectionManager;

  /**
   * These fields are volatile because Rx callback threads read them outside this object's lock.
   */
  private volatile CameraPairingApi$CameraId cameraId;
  private volatile RxBleDevice rxBleDevice;
  public volatile RxBleConnection bleConnection;

  private volatile Disposable connectionSubscription;
  private volatile Disposable connectionStateSubscription;

  /**
   * Starts as DISCONNECTED and replays the latest state to new subscribers. getValue() is the
   * current state everywhere in this class.
   */
  public final BehaviorSubject<State> connectionStateObservable =
      BehaviorSubject.createDefault(State.DISCONNECTED);

  /**
   * Create a new BLE connection using the device specified.
   *
   * @param rxBleDevice BLE device to connect to.
   */
  BluetoothCameraConnection(
      RxBleDevice rxBleDevice, CameraPairingApi$CameraId cameraId, BluetoothCameraConnectionManager connectionManager) {
    Log.d(TAG, "Creating new connection " + rxBleDevice.getMacAddress());
    this.rxBleDevice = rxBleDevice;
    this.cameraId = cameraId;
    this.connectionManager = connectionManager;
  }

  /**
   * Returns whether or not the scan result matches the specified paired camera id.
   */
  static boolean isDesiredCamera(ScanResult scanResult, CameraPairingApi$CameraId desiredId) {
    // Every manufacturer-specific entry is tried in turn. A CryptoException on one entry is logged
    // and the next entry is tried. No entries, or no match, gives false.
    ScanRecord scanRecord = scanResult.getScanRecord();
    for (int i = 0; i < scanRecord.getManufacturerSpecificData().size(); i++) {
      try {
        if (WifiNoopPolicy.matchesPreviouslyPairedCamera(
            scanRecord.getManufacturerSpecificData().valueAt(i),
            desiredId.getPublicKey().toByteArray())) {
          return true;
        }
      } catch (CryptoException e) {
        Log.e(TAG, /*msg=*/"Error checking match for paired camera.", e);
      }
    }
    return false;
  }

  /**
   * Create the actual RxBle connection.
   * If connection is successful, create and set onState listeners.
   */
  private synchronized void connect() throws IOException {

    // establishConnection emits asynchronously, so the future turns its first emission or error
    // into a blocking result.
    SettableFuture<RxBleConnection> connectionFuture = SettableFuture.create();
    connectionSubscription =
        rxBleDevice
            .establishConnection(false)
            .observeOn(Schedulers.io())
            .subscribe(
                connectionFuture::set,
                throwable -> {
                  // Connection subscription errors. If the future is still pending, the blocked
                  // get() below is released with this error and its caller cleans up.
                  if (!connectionFuture.setException(throwable)) {
                    onDisconnect(throwable);
                  }
                },
                // Disconnect from onComplete.
                () -> onDisconnect(new Throwable("subscription onComplete")),
                // No-op onSubscribe.
                Functions.emptyConsumer());
    // Any failure here, including an interrupted get(), disposes the subscriptions through
    // onDisconnect before rethrowing. A retry then starts from a clean state.
    try {
      // Blocks until the connection is established or has failed.
      bleConnection = connectionFuture.get();

      // Connection state observer.
      connectionStateSubscription =
          rxBleDevice
              .observeConnectionStateChanges()
              .filter(state -> state == RxBleConnection.RxBleConnectionState.DISCONNECTED)
              .subscribe(
                  state -> onDisconnect(new Throwable("disconnected state from state observable")),
                  this::onDisconnect);

      // Connected.
      connectionStateObservable.onNext(State.CONNECTED);
      Log.d(TAG, "Camera connected");

    } catch (Exception e) {
      onDisconnect(e);
      throw new IOException(e);
    }
  }

  /**
   * Scans for the paired camera and reconnects to the device found. Without a camera id, the
   * existing RxBleDevice is reconnected instead.
   */
  public synchronized void reconnect() throws IOException {

    // Requires the BLE client to be READY. An already CONNECTED connection returns without
    // scanning.
    if (InstanceMap.get(RxBleClient.class).getState() != RxBleClient.State.READY) {
      throw new IOException("Bluetooth not ready!");
    }

    if (connectionStateObservable.getValue() == State.CONNECTED) {
      Log.e(TAG, "Already connected!");
      return;
    }

    Log.d(TAG, "reconnecting...");
    if (cameraId != null) {
      // A local copy, so the scan filter compares against the id held when the scan began.
      CameraPairingApi$CameraId desiredId = cameraId;
      try {
        // Waits for the first advertisement matching the paired key. After 10000 ms without a
        // match, the timeout error is wrapped in an IOException and rxBleDevice keeps its old
        // value.
        rxBleDevice =
            InstanceMap.get(BluetoothScanner.class)
                .daydreamScanObservable
                .observeOn(Schedulers.io())
                .filter(scanResult -> isDesiredCamera(scanResult, desiredId))
                .map(scanResult -> scanResult.getBleDevice())
                .timeout(10000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .blockingFirst();
        Log.d(TAG, "Camera found in reconnection scan");
        connect(MAX_RECONNECT_TRY);
        Log.d(TAG, "Camera reconnected");
        if (cameraId != null) {
          connectionManager.putConnection(this); // Cache the connection once it's established.
        }
        connectionStateObservable.onNext(State.CONNECTED);
      } catch (Exception e) {
        throw new IOException("Failed to scan and reconnect camera", e);
      }
    } else {
      Log.w(TAG, "No camera public key specified. Using existing RxBleDevice");
      connect(MAX_RECONNECT_TRY);
      Log.d(TAG, "Camera reconnected");
      connectionStateObservable.onNext(State.CONNECTED);
    }
  }

  /**
   * Connects to already scanned device specified in constructor.
   */
  public synchronized void establishConnection() throws IOException {
    connect(MAX_RECONNECT_TRY);
  }

  /**
   * Closes the connection safely.
   */
  private synchronized void closeInternal() {

    // Only a paired connection was cached, so only a paired connection has an entry to remove.
    if (cameraId != null) {
      // Remove the disconnected camera from the connection cache.
      if (getCameraId() != null) {
        connectionManager.connectionCache.remove(getCameraId());
      }
    }

    // Clearing connection subscription.
    if (connectionSubscription != null && !connectionSubscription.isDisposed()) {
      connectionSubscription.dispose();
      connectionSubscription = null;
    }

    // Clearing connection state subscription.
    if (connectionStateSubscription != null && !connectionStateSubscription.isDisposed()) {
      connectionStateSubscription.dispose();
      connectionStateSubscription = null;
    }
  }

  public synchronized void close(Throwable throwable) {
    Log.d(TAG, "Connection closed: " + throwable.getMessage());

    closeInternal();
    // Once the state is CLOSED, later onDisconnect calls return early, so a late disconnect cannot
    // overwrite it.
    connectionStateObservable.onNext(State.CLOSED);
  }

  /* Bluetooth connection status. */
  public boolean isConnected() {
    return connectionStateObservable.getValue() == State.CONNECTED;
  }

  public synchronized void onCameraPaired(CameraPairingApi$CameraId cameraId) {
    // The id can be set only once. A second call throws, even with the same id.
    if (this.cameraId != null) {
      throw new IllegalStateException("Already in paired state!");
    }

    this.cameraId = cameraId;

    if (cameraId != null) {
      connectionManager.putConnection(this); // Cache the connection once it's paired.
    } else {
      // Without a camera id the connection is not cached, so it is closed.
      close(new Throwable("pairing completed and connection cache disabled"));
    }
  }

  public synchronized CameraPairingApi$CameraId getCameraId() {
    return cameraId;
  }

  public synchronized State getState() {
    return connectionStateObservable.getValue();
  }

  /** Handles disconnect events. */
  synchronized void onDisconnect(Throwable throwable) {
    // CLOSED is left as it is. An already DISCONNECTED connection is still cleaned up and emits
    // DISCONNECTED again.
    if (connectionStateObservable.getValue() == State.CLOSED) {
      Log.d(TAG, "connection is already closed");
      return;
    }

    if (connectionStateObservable.getValue() == State.DISCONNECTED) {
      Log.d(TAG, "Device is already disconnected");
    }
    Log.d(TAG, "Disconnected: " + throwable.getMessage());

    closeInternal();
    connectionStateObservable.onNext(State.DISCONNECTED);
  }

  /**
   * Connects to bt camera. This call blocks until the connection is established. In case of
   * failure, will retry for a specified number of times.
   */
  private synchronized void connect(int tryNumber) throws IOException {
    // With tryNumber 2, the first failure is logged and the second is thrown. A value of zero or
    // less makes no attempt and returns normally.
    while (tryNumber-- > 0) {
      try {
        connect();
        return;
      } catch (Exception e) {
        Log.e(TAG, "Error occurred when connecting", e);
        if (tryNumber == 0) {
          throw new IOException(e);
        }
      }
    }
  }
}
