/*
 * Wraps one BluetoothCameraConnection and rebuilds a BluetoothApiEndpoint over it whenever the
 * link or the endpoint is lost, so callers of doRequest never manage reconnection. doRequest
 * checks isConnected, calls tryReconnectEndpoint when needed and forwards the request to the
 * current endpoint. tryReconnectEndpoint spends a shared budget, connectionRetryCount, on
 * reconnecting the link and creating a fresh endpoint. The constructor's state subscription and
 * each endpoint's error subscription both feed back into tryReconnectEndpoint, and every step is
 * reported through autoRetryStateBehaviorSubject.
 */
package com.google.vr.wally.eva.bluetooth;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraRequest;
import com.google.vr.wally.DaydreamCamera$DaydreamCameraResponse;
import com.google.vr.wally.eva.camera.CameraApiEndpoint;
import com.google.vr.wally.eva.camera.CameraApiEndpoint$InvalidKeyException;
import com.google.vr.wally.eva.common.MainThreadCheck;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor$Priority;

import java.io.IOException;
import java.util.UUID;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public final class AutoRetryBluetoothApiEndpoint implements CameraApiEndpoint {  
    private final Subscription connectionStateSubscription;
    /**
     * Reconnection budget shared by all tryReconnectEndpoint calls: each attempt takes one, a
     * successful request restores 2, and close sets 0.
     */
    private volatile int connectionRetryCount = 2;
    private final BluetoothCameraConnection cameraConnection;
    private final UUID serviceUuid;
    private final BluetoothApiEndpoint$CameraStatusListener statusListener;
    private final PrioritizedThreadPoolExecutor bluetoothExecutor;
    /**
     * Current endpoint, replaced whole by createEndpoint; null before the first creation and after
     * close.
     */
    private volatile BluetoothApiEndpoint endpoint;
    private volatile Subscription endpointErrorSubscription;
    private final BluetoothEncryptor encryptor;
    private final BluetoothApiEndpointFactory endpointFactory;
    /**
     * Created without an initial value, so getValue is null until the first emission and the first
     * tryReconnectEndpoint reports CONNECTING rather than RECONNECTING.
     */
    public final BehaviorSubject<AutoRetryBluetoothApiEndpoint$AutoRetryState> autoRetryStateBehaviorSubject = BehaviorSubject.create();

    public AutoRetryBluetoothApiEndpoint(BluetoothCameraConnection cameraConnection, BluetoothEncryptor encryptor, UUID serviceUuid, BluetoothApiEndpoint$CameraStatusListener statusListener, PrioritizedThreadPoolExecutor bluetoothExecutor, BluetoothApiEndpointFactory endpointFactory) {
        super();
        this.cameraConnection = cameraConnection;
        this.encryptor = encryptor;
        this.serviceUuid = serviceUuid;
        this.statusListener = statusListener;
        this.bluetoothExecutor = bluetoothExecutor;
        this.endpointFactory = endpointFactory;
        // The connection subject starts at DISCONNECTED, so subscribing here immediately runs
        // tryReconnectEndpoint on the io scheduler. distinctUntilChanged drops repeated states,
        // and only DISCONNECTED and CLOSED are acted on.
        this.connectionStateSubscription = this.cameraConnection.connectionStateObservable.distinctUntilChanged()
            .observeOn(Schedulers.io())
            .subscribe((state) -> {
                switch (state) {
                    case DISCONNECTED: {
                        AutoRetryBluetoothApiEndpoint.this.tryReconnectEndpoint();
                        break;
                    }
                    case CLOSED: {
                        AutoRetryBluetoothApiEndpoint.this.close(new Throwable("Camera connection closed"));
                        break;
                    }
                    default:
                        break;
                }
            });
    }

    /**
     * Makes at most two passes, each reconnecting if needed and then sending. An IOException is
     * logged and the loop tries again. A pass that finds no connection even after reconnecting
     * falls through silently, so two such passes end in the "Exhausted retries" IOException.
     */
    @Override
    public synchronized DaydreamCamera$DaydreamCameraResponse doRequest(DaydreamCamera$DaydreamCameraRequest unencryptedRequest, PrioritizedThreadPoolExecutor$Priority priority) throws IOException {
        // Requests block on Bluetooth round trips and on reconnection scans, so they have to run
        // off the main thread.
        MainThreadCheck.assertNotMainThread();
        int retries = 2;
        // The post-decrement runs passes with retries at 1 and then 0, so retries == 0 inside the
        // loop marks the final pass.
        while (retries-- > 0) {
            try {
                if (!this.isConnected()) {
                    this.tryReconnectEndpoint();
                }
                if (this.isConnected()) {
                    DaydreamCamera$DaydreamCameraResponse response = this.endpoint.doRequest(unencryptedRequest, priority);
                    // A successful request restores the reconnection budget that earlier failures
                    // used up.
                    this.connectionRetryCount = 2;
                    return response;
                }
            } catch (IOException e) {
                if (AutoRetryBluetoothApiEndpoint.isInvalidKeyException(e)) {
                    Log.d("AutoRetryBluetoothApiEndpoint", "InvalidKeyException observed.");
                    // On the first pass an invalid key is only logged and retried like any other
                    // error; only a failure on the final pass publishes INVALID_KEY and rethrows.
                    if (retries == 0) {
                        this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.INVALID_KEY);
                        throw new IOException(e);
                    }
                }
                Log.e("AutoRetryBluetoothApiEndpoint", "Error executing request over bluetooth", e);
            }
        }
        throw new IOException("Exhausted retries attempting to perform request");
    }

    /**
     * True only when all three hold in order: the link reports CONNECTED, an endpoint exists, and
     * that endpoint reports connected. The log names the first check that failed.
     */
    public boolean isConnected() {
        if (!this.cameraConnection.isConnected()) {
            Log.d("AutoRetryBluetoothApiEndpoint", "Not connected because camera connection is broken");
            return false;
        }
        if (this.endpoint == null) {
            Log.d("AutoRetryBluetoothApiEndpoint", "Not connected because endpoint is null");
            return false;
        }
        if (!this.endpoint.isConnected()) {
            Log.d("AutoRetryBluetoothApiEndpoint", "Not connected because endpoint is disconnected");
            return false;
        }
        return true;
    }

    /**
     * Closes the current endpoint, drops both subscriptions, zeroes the retry budget and publishes
     * DISCONNECTED. The camera connection itself is left open. Runs when the connection reports
     * CLOSED and when tryReconnectEndpoint runs out of retries.
     */
    public synchronized void close(Throwable cause) {
        String string = String.valueOf(cause.getMessage());
        Log.d("AutoRetryBluetoothApiEndpoint", string.length() != 0 ? "AutoRetryEndpoint closed: ".concat(string) : new String("AutoRetryEndpoint closed: "));
        if (this.endpoint != null) {
            this.endpoint.close(new Throwable("auto retry endpoint closed"));
            this.endpoint = null;
        }
        if (this.endpointErrorSubscription != null && !this.endpointErrorSubscription.isUnsubscribed()) {
            this.endpointErrorSubscription.unsubscribe();
            this.endpointErrorSubscription = null;
        }
        if (this.connectionStateSubscription != null && !this.connectionStateSubscription.isUnsubscribed()) {
            this.connectionStateSubscription.unsubscribe();
        }
        // With the budget at zero, any later tryReconnectEndpoint skips its loop and goes straight
        // to close.
        this.connectionRetryCount = 0;
        this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.DISCONNECTED);
    }

    /**
     * Loops until isConnected holds or the budget is spent. Example: with a budget of 2 and a link
     * that never returns, two attempts run (2 to 1 to 0) and then close is called.
     */
    synchronized void tryReconnectEndpoint() {
        if (this.isConnected()) {
            Log.d("AutoRetryBluetoothApiEndpoint", "Endpoint already connected");
            this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
            return;
        }
        while (this.connectionRetryCount > 0) {
            // A previous CONNECTED or RECONNECTING marks this as a reconnect; from null,
            // DISCONNECTED, CONNECTING or INVALID_KEY it reports CONNECTING.
            if (this.autoRetryStateBehaviorSubject.getValue() == AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED || this.autoRetryStateBehaviorSubject.getValue() == AutoRetryBluetoothApiEndpoint$AutoRetryState.RECONNECTING) {
                Log.i("AutoRetryBluetoothApiEndpoint", "Reconnecting BLE endpoint.");
                this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.RECONNECTING);
            } else {
                Log.i("AutoRetryBluetoothApiEndpoint", "Connecting BLE endpoint.");
                this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTING);
            }
            // Decremented before the attempt, so an attempt that throws still consumes a retry.
            --this.connectionRetryCount;
            try {
                // A lost link is re-established first and a new endpoint is built over it; when
                // the link is up, only a missing or disconnected endpoint is rebuilt.
                if (!this.cameraConnection.isConnected()) {
                    Log.d("AutoRetryBluetoothApiEndpoint", "Re-establishing bluetooth connection");
                    this.cameraConnection.reconnect();
                    this.createEndpoint();
                } else if (this.endpoint == null || !this.endpoint.isConnected()) {
                    this.createEndpoint();
                }
            } catch (Exception e) {
                Log.e("AutoRetryBluetoothApiEndpoint", "Error reconnecting endpoint.", e);
            }
            // createEndpoint has already published CONNECTED, but this recheck decides the
            // outcome; a failed check loops for another attempt.
            if (!this.isConnected()) continue;
            this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
            return;
        }
        String string = "connection retry exhausted";
        this.close(new Throwable(string));
    }

    /**
     * Closes any previous endpoint and builds a new one over the shared connection with the same
     * UUID, encryptor, listener and executor. Both items and a terminal error on its error stream
     * schedule tryReconnectEndpoint on the io scheduler.
     */
    private synchronized void createEndpoint() throws IOException {
        Log.d("AutoRetryBluetoothApiEndpoint", "Creating new endpoint");
        if (this.endpoint != null) {
            this.endpoint.close(new Throwable("creating new endpoint"));
        }
        this.endpoint = new BluetoothApiEndpoint(this.cameraConnection, this.serviceUuid, this.encryptor, this.statusListener, this.bluetoothExecutor, true);
        this.endpointErrorSubscription = this.endpoint.errorObservable.observeOn(Schedulers.io()).subscribe(error -> AutoRetryBluetoothApiEndpoint.this.tryReconnectEndpoint(), error -> AutoRetryBluetoothApiEndpoint.this.tryReconnectEndpoint());
        this.autoRetryStateBehaviorSubject.onNext(AutoRetryBluetoothApiEndpoint$AutoRetryState.CONNECTED);
    }

    /**
     * Walks the cause chain starting with e itself and returns true at the first
     * CameraApiEndpoint$InvalidKeyException. Example:
     * IOException(IOException(InvalidKeyException)) matches on the third link; a chain without one
     * returns false at its end.
     */
    private static boolean isInvalidKeyException(Throwable e) {
        Throwable cause = e;
        while (!(cause instanceof CameraApiEndpoint$InvalidKeyException)) {
            if (cause.getCause() == null) {
                return false;
            }
            cause = cause.getCause();
        }
        return true;
    }
}
