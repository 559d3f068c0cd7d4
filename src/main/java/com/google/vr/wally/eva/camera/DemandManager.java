/*
 * Holds the RxJava subscriptions that keep one camera reachable: a phone-to-camera Wi-Fi demand
 * and a status heartbeat. updateHeartbeatAndWifiDemand starts both when the camera should be
 * active and cancels both otherwise. Because it is synchronized and checks each subscription
 * first, repeating a call with the same flag does nothing, and concurrent calls cannot create a
 * second subscription.
 */
package com.google.vr.wally.eva.camera;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.EvaInternal$WifiDemandSource;

import rx.Subscription;

/** Helper class to keep track of subscriptions and related demands. */
// Dynamically turns subscriptions on or off based on the state of the camera and app.

public final class DemandManager {
    private static final String LTAG = "DemandManager";
    public final Camera camera;
    public Subscription cameraActiveAndAppForegroundSubscription;
    public Subscription heartbeatSubscription;
    public Subscription wifiDemandSubscription;

    public DemandManager(Camera camera) {
        this.camera = camera;
    }

    final synchronized void updateHeartbeatAndWifiDemand( boolean shouldBeActive) {
        if (shouldBeActive) {
            // A subscription that was cancelled earlier is replaced with a new one rather than
            // reused.
            if (wifiDemandSubscription == null || wifiDemandSubscription.isUnsubscribed()) {
                Log.d(LTAG, String.valueOf(camera.getName()).concat(": Activating camera wifi demand"));
                wifiDemandSubscription = camera.wifiConnectionManager.getPhoneToCameraDemand(EvaInternal$WifiDemandSource.ACTIVE_CAMERA).subscribe();
            }
            if (heartbeatSubscription == null || heartbeatSubscription.isUnsubscribed()) {
                Log.d(LTAG, String.valueOf(camera.getName()).concat(": Activating heartbeat"));
                heartbeatSubscription = camera.statusHeartbeatDemandObservable.subscribe();
            }
        } else {
            // Cancelled subscriptions stay in their fields rather than being nulled; the
            // isUnsubscribed check on the next activation replaces them.
            if (wifiDemandSubscription != null && !wifiDemandSubscription.isUnsubscribed()) {
                Log.d(LTAG, String.valueOf(camera.getName()).concat(": Deactivating camera wifi demand"));
                wifiDemandSubscription.unsubscribe();
            }
            if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
                Log.d(LTAG, String.valueOf(camera.getName()).concat(": Deactivating heartbeat"));
                heartbeatSubscription.unsubscribe();
            }
        }
    }
}
