/*
 * Holds one BLE link to a camera and publishes its state through connectionStateObservable, which
 * starts at DISCONNECTED. establishConnection and reconnect both go through connect(int), whose
 * single attempt blocks on a SettableFuture until RxAndroidBle delivers a connection and then
 * watches for a DISCONNECTED transition. Link loss runs onDisconnect, which tears down
 * subscriptions and the cache entry and publishes DISCONNECTED. close does the same teardown but
 * publishes CLOSED, after which onDisconnect does nothing. Once a CameraId is known, the
 * connection is registered in the manager's cache, and reconnect finds the device by scanning
 * instead of reusing the stored one.
 */
package com.google.vr.wally.eva.bluetooth;

import com.google.common.util.concurrent.SettableFuture;
import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCameraPairing$CameraId;
import com.google.vr.wally.eva.common.InstanceMap;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.observables.BlockingObservable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

// Bluetooth camera connection container class. Allows us to cache connection objects and handle reconnection.
public final class BluetoothCameraConnection {
    private final BluetoothCameraConnectionManager connectionManager;
    /**
     * Set on each successful attempt; neither onDisconnect nor close clears it, so isConnected is
     * what tells whether it is live.
     */
    public volatile RxBleConnection bleConnection;
    /**
     * Replaced by the matching device found in each reconnection scan.
     */
    private volatile RxBleDevice rxBleDevice;
    private volatile DaydreamCameraPairing$CameraId cameraId;
    private volatile Subscription connectionSubscription;
    private volatile Subscription connectionStateSubscription;
    /**
     * Marks the latest attempt; error and completion callbacks from older attempts compare against
     * it and are dropped.
     */
    private volatile SettableFuture currentConnectionFuture;
    public final BehaviorSubject<BluetoothCameraConnection$State> connectionStateObservable = BehaviorSubject.create(BluetoothCameraConnection$State.DISCONNECTED);

    BluetoothCameraConnection(RxBleDevice rxBleDevice, DaydreamCameraPairing$CameraId cameraId, BluetoothCameraConnectionManager connectionManager) {
        String string = String.valueOf(rxBleDevice.getMacAddress());
        Log.d("BluetoothCameraConnection", string.length() != 0 ? "Creating new connection ".concat(string) : new String("Creating new connection "));
        this.rxBleDevice = rxBleDevice;
        this.cameraId = cameraId;
        this.connectionManager = connectionManager;
    }

    /**
     * Single attempt: blocks the caller until the first RxBleConnection arrives or
     * establishConnection errors. On success it publishes CONNECTED; on any failure it runs
     * onDisconnect and rethrows as IOException.
     */
    private synchronized void connect() throws IOException {
        SettableFuture connectionFuture = SettableFuture.create();
        this.currentConnectionFuture = connectionFuture;
        // false requests a direct connection rather than auto-connect. An error or completion
        // means the link is gone, so both go to onDisconnect while this attempt is still the
        // current one. An error also fails the waiting future.
        this.connectionSubscription = this.rxBleDevice.establishConnection(false).observeOn(Schedulers.io()).subscribe(connectionFuture::set, t -> {
            connectionFuture.setException(t);
            BluetoothCameraConnection.this.onDisconnectIfCurrent(connectionFuture, t);
        }, () -> BluetoothCameraConnection.this.onDisconnectIfCurrent(connectionFuture, new Throwable("subscription onComplete")));
        try {
            // get has no timeout of its own, and an error passed to setException surfaces here as
            // an ExecutionException.
            this.bleConnection = (RxBleConnection)connectionFuture.get();
            // Only DISCONNECTED transitions pass the filter; such a transition and an error on the
            // state stream both run onDisconnect.
            this.connectionStateSubscription = this.rxBleDevice.observeConnectionStateChanges().filter(state -> state == RxBleConnection.RxBleConnectionState.DISCONNECTED).subscribe(state -> this.onDisconnect(new Throwable("disconnected state from state observable")), this::onDisconnect);
            this.connectionStateObservable.onNext(BluetoothCameraConnection$State.CONNECTED);
            Log.d("BluetoothCameraConnection", "Camera connected");
        } catch (Exception e) {
            this.onDisconnect(e);
            throw new IOException(e);
        }
    }

    /**
     * Returns at once if already CONNECTED, and fails fast when the shared RxBleClient is not
     * READY. With a CameraId it fails if no matching device appears within 10000 ms, then connects
     * with two attempts and re-registers; every failure on that path becomes an IOException.
     */
    public synchronized void reconnect() throws IOException {
        if (InstanceMap.get(RxBleClient.class).getState() != RxBleClient.State.READY) {
            throw new IOException("Bluetooth not ready!");
        }
        if (this.connectionStateObservable.getValue() == BluetoothCameraConnection$State.CONNECTED) {
            Log.e("BluetoothCameraConnection", "Already connected!");
            return;
        }
        Log.d("BluetoothCameraConnection", "reconnecting...");
        if (this.cameraId != null) {
            try {
                DaydreamCameraPairing$CameraId cameraId = this.cameraId;
                // Scan for the paired camera and take the first matching device within the timeout.
                Observable observable = InstanceMap.get(BluetoothScanner.class).daydreamScanObservable
                        .observeOn(Schedulers.io()).filter(new BluetoothReconnectionScanner$$Lambda$4(cameraId))
                        .map(BluetoothReconnectionScanner$$Lambda$5.$instance)
                        .timeout(10000L, TimeUnit.MILLISECONDS);
                // first blocks this thread; a timeout or an end of the scan stream throws into the
                // catch below.
                this.rxBleDevice = (RxBleDevice) BlockingObservable.from(observable).first();
                Log.d("BluetoothCameraConnection", "Camera found in reconnection scan");
                this.connect(2);
                Log.d("BluetoothCameraConnection", "Camera reconnected");
                // Registering again restores the cache entry that onDisconnect removed through
                // closeInternal.
                if (this.cameraId != null) {
                    this.connectionManager.putConnection(this);
                }
                // connect has already published CONNECTED, so the subject emits it a second time;
                // AutoRetryBluetoothApiEndpoint filters the repeat with distinctUntilChanged.
                this.connectionStateObservable.onNext(BluetoothCameraConnection$State.CONNECTED);
            } catch (Exception e) {
                throw new IOException("Failed to scan and reconnect camera", e);
            }
        } else {
            // Unpaired connections have no cache entry, so nothing is registered on this path.
            Log.w("BluetoothCameraConnection", "No camera public key specified. Using existing RxBleDevice");
            this.connect(2);
            Log.d("BluetoothCameraConnection", "Camera reconnected");
            this.connectionStateObservable.onNext(BluetoothCameraConnection$State.CONNECTED);
        }
    }

    /**
     * First connection over the stored device, with two attempts; unlike reconnect it checks
     * neither Bluetooth readiness nor the current state.
     */
    public synchronized void establishConnection() throws IOException {
        this.connect(2);
    }

    /**
     * Shared teardown for close and onDisconnect: removes the cache entry when paired and drops
     * both subscriptions, leaving the state emission to the caller.
     */
    private synchronized void closeInternal() {
        if (this.cameraId != null) {
            BluetoothCameraConnectionManager bluetoothCameraConnectionManager = this.connectionManager;
            DaydreamCameraPairing$CameraId cameraId = this.getCameraId();
            if (cameraId != null) {
                bluetoothCameraConnectionManager.connectionCache.remove(cameraId);
            }
        }
        // In RxAndroidBle, unsubscribing from establishConnection is what releases the BLE link.
        if (this.connectionSubscription != null && !this.connectionSubscription.isUnsubscribed()) {
            this.connectionSubscription.unsubscribe();
            this.connectionSubscription = null;
        }
        if (this.connectionStateSubscription != null && !this.connectionStateSubscription.isUnsubscribed()) {
            this.connectionStateSubscription.unsubscribe();
            this.connectionStateSubscription = null;
        }
    }

    /**
     * Publishing CLOSED makes later onDisconnect calls return early, and it makes
     * AutoRetryBluetoothApiEndpoint close itself through its state subscription.
     */
    public synchronized void close(Throwable cause) {
        String string = String.valueOf(cause.getMessage());
        Log.d("BluetoothCameraConnection", string.length() != 0 ? "Connection closed: ".concat(string) : new String("Connection closed: "));
        this.closeInternal();
        this.connectionStateObservable.onNext(BluetoothCameraConnection$State.CLOSED);
    }

    /**
     * Reads the last published state without taking the lock.
     */
    public boolean isConnected() {
        return this.connectionStateObservable.getValue() == BluetoothCameraConnection$State.CONNECTED;
    }

    /**
     * Pairing is allowed once per object. A non-null id registers this connection in the manager's
     * cache; a null id closes the connection at once.
     */
    public synchronized void onCameraPaired(DaydreamCameraPairing$CameraId finalId) {
        if (this.cameraId != null) {
            throw new IllegalStateException("Already in paired state!");
        }
        this.cameraId = finalId;
        if (finalId != null) {
            this.connectionManager.putConnection(this);
        } else {
            this.close(new Throwable("pairing completed and connection cache disabled"));
        }
    }

    public synchronized DaydreamCameraPairing$CameraId getCameraId() {
        return this.cameraId;
    }

    public synchronized BluetoothCameraConnection$State getState() {
        return this.connectionStateObservable.getValue();
    }

    /**
     * Reached from connection errors, stream completion and the state watcher, so repeat calls are
     * expected. After CLOSED it returns early; when already DISCONNECTED it only logs, then still
     * repeats the teardown and republishes DISCONNECTED.
     */
    final synchronized void onDisconnect(Throwable cause) {
        String string;
        if (this.connectionStateObservable.getValue() == BluetoothCameraConnection$State.CLOSED) {
            Log.d("BluetoothCameraConnection", "connection is already closed");
            return;
        }
        if (this.connectionStateObservable.getValue() == BluetoothCameraConnection$State.DISCONNECTED) {
            Log.d("BluetoothCameraConnection", "Device is already disconnected");
        }
        string = String.valueOf(cause.getMessage());
        Log.d("BluetoothCameraConnection", string.length() != 0 ? "Disconnected: ".concat(string) : new String("Disconnected: "));
        this.closeInternal();
        this.connectionStateObservable.onNext(BluetoothCameraConnection$State.DISCONNECTED);
    }

    /**
     * Keeps a late error or completion from a superseded attempt from tearing down a newer
     * connection.
     */
    private synchronized void onDisconnectIfCurrent(SettableFuture attemptFuture, Throwable cause) {
        if (attemptFuture == this.currentConnectionFuture) {
            this.onDisconnect(cause);
        }
    }

    // Tries to connect up to attemptCount times, rethrowing the last failure.
    private synchronized void connect(int attemptCount) throws IOException {
        // With attemptCount 2, the first failure leaves 1 and loops; the second leaves 0 and is
        // rethrown wrapped again. A count of 0 or less returns without trying and without an
        // error.
        while (attemptCount-- > 0) {
            try {
                this.connect();
                return;
            } catch (Exception e) {
                Log.e("BluetoothCameraConnection", "Error occurred when connecting", e);
                if (attemptCount != 0) continue;
                throw new IOException(e);
            }
        }
    }
}
