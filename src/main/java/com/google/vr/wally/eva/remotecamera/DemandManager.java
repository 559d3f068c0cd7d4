/*
 * Starts or stops a Wi-Fi demand subscription and a heartbeat subscription on the camera together,
 * driven by one flag. Each subscription is created or disposed only when its current state differs
 * from the one asked for, so repeated calls with the same flag change nothing.
 */
package com.google.vr.wally.eva.remotecamera;

import com.google.vr.wally.EvaInternal$WifiDemandSource;
import com.google.vr180.common.logging.Log;

import io.reactivex.disposables.Disposable;

/**
 * Holds a camera's status heartbeat and its phone-to-camera Wi-Fi demand while the camera is
 * active and the app is in the foreground, and drops both otherwise.
 */
public final class DemandManager {
  private static final String TAG = "DemandManager";
  public final RemoteCamera camera;
  public Disposable cameraActiveAndAppForegroundSubscription;
  public Disposable heartbeatSubscription;
  public Disposable wifiDemandSubscription;

  public DemandManager(RemoteCamera camera) {
    this.camera = camera;
  }

  /**
   * Synchronized so that two concurrent true calls cannot both see no live subscription and
   * subscribe twice.
   */
  final synchronized void updateHeartbeatAndWifiDemand(boolean shouldBeActive) {
    if (shouldBeActive) {
      // A disposed subscription counts as absent, so a true call after a false one subscribes
      // again rather than reusing the dead one.
      if (wifiDemandSubscription == null || wifiDemandSubscription.isDisposed()) {
        Log.d(TAG, camera.getName() + ": Activating camera wifi demand");
        wifiDemandSubscription = camera.wifiConnectionManager
            .getPhoneToCameraDemand(EvaInternal$WifiDemandSource.ACTIVE_CAMERA).subscribe();
      }
      if (heartbeatSubscription == null || heartbeatSubscription.isDisposed()) {
        Log.d(TAG, camera.getName() + ": Activating heartbeat");
        heartbeatSubscription = camera.statusHeartbeatDemandObservable.subscribe();
      }
    } else {
      // The field keeps pointing at the disposed subscription after this; the isDisposed checks
      // above rely on that.
      if (wifiDemandSubscription != null && !wifiDemandSubscription.isDisposed()) {
        Log.d(TAG, camera.getName() + ": Deactivating camera wifi demand");
        wifiDemandSubscription.dispose();
      }
      if (heartbeatSubscription != null && !heartbeatSubscription.isDisposed()) {
        Log.d(TAG, camera.getName() + ": Deactivating heartbeat");
        heartbeatSubscription.dispose();
      }
    }
  }
}
