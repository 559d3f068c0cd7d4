/*
 * Publishes the Bluetooth scan state of the paired cameras through scanStateObservable and decides
 * which camera becomes active. scanForActiveCamera first tries to reuse the active camera's
 * existing connection. If that fails, it publishes SEARCHING or UPDATING, starts a reconnection
 * scan and posts two runnables on the main looper. One switches to any connected camera after
 * ACTIVE_CAMERA_SCAN_TIME, and the other stops the scan after a timeout. Both the reuse path and
 * scan results end in onCameraFound, which reads switchCamerasOnFind to decide whether a camera
 * other than the active one may take over.
 */
package com.google.vr.wally.eva.remotecamera;

import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.exceptions.BleScanException;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import org.joda.time.Duration;

/**
 * Manages camera scanning.
 */
public final class ScanManager {
  /** The current state of Bluetooth scanning. */
  public enum ScanState {
    /** The system is currently scanning for the camera. */
    SEARCHING,
    /** The system couldn't find the camera. It may still be out of range. */
    NOT_FOUND,
    /** There is no camera paired with this device. */
    NOT_PAIRED,
    /** The BLE scan cannot proceed because Bluetooth is disabled. */
    BLUETOOTH_DISABLED,
    /** The BLE scan cannot proceed because the location permission or location services are disabled. */
    LOCATION_PERMISSION_DISABLED,
    /** The camera is doing a software update. */
    UPDATING,
    /** The update process has timed out. */
    UPDATE_TIMEOUT,
    /** The active camera has been found. */
    ACTIVE,
  }

  public static final Duration DEVICE_SCAN_TIME = Duration.standardSeconds(30);
  /**
   * Timeout used instead of DEVICE_SCAN_TIME when the active camera's update manager reports an
   * update in progress.
   */
  public static final Duration UPDATE_DEVICE_SCAN_TIME = Duration.standardMinutes(3);
  /**
   * Delay before switchToFirstConnectedCameraRunnable lets any connected camera replace the active
   * one.
   */
  public static final Duration ACTIVE_CAMERA_SCAN_TIME = Duration.standardSeconds(3);

  /**
   * A BehaviorSubject replays the latest state to new subscribers, and timeoutScanRunnable reads
   * that same latest value through getValue.
   */
  public final BehaviorSubject<ScanState> scanStateObservable = BehaviorSubject.create();
  public final BluetoothReconnectionScanner reconnectionScanner = new BluetoothReconnectionScanner();

  public final CameraManager cameraManager = InstanceMap.get(CameraManager.class);
  /**
   * Reset to false when an interactive scan starts, so at first onCameraFound accepts only the
   * active camera. The switch runnable sets it to true after ACTIVE_CAMERA_SCAN_TIME, and from
   * then on any found camera is adopted.
   */
  public boolean switchCamerasOnFind;

  /**
   * The purpose of handler is to make sure we call into ScanManager from the main thread.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Posted 3 seconds after an interactive scan starts, and only when no update is running. It does
   * nothing if the active camera is already connected.
   */
  public final Runnable switchToFirstConnectedCameraRunnable = () -> {
    Optional<Camera> keepActiveCamera = cameraManager.getActiveCamera();
    if (keepActiveCamera.isPresent() && keepActiveCamera.get().isConnected()) {
      return;
    }

    // From now on, switch to any camera that is found.
    switchCamerasOnFind = true;

    // Picks the first connected camera in getCameras order. If none is connected, nothing is
    // published, but the flag stays true, so the next scan hit is adopted.
    for (Camera camera : cameraManager.getCameras()) {
      if (camera.isConnected()) {
        cameraManager.setActiveCamera(camera);
        scanStateObservable.onNext(ScanState.ACTIVE);
        return;
      }
    }
  };

  /**
   * Fires after the scan timeout and always stops scanning. UPDATING becomes UPDATE_TIMEOUT, and
   * SEARCHING becomes NOT_FOUND only while an active camera exists and is still disconnected. Any
   * other state, such as ACTIVE, is left as it is.
   */
  public final Runnable timeoutScanRunnable = () -> {
    reconnectionScanner.stopScanning();
    ScanState scanState = scanStateObservable.getValue();
    if (scanState.equals(ScanState.UPDATING)) {
      scanStateObservable.onNext(ScanState.UPDATE_TIMEOUT);
    } else if (scanState.equals(ScanState.SEARCHING)) {
      Optional<Camera> camera = cameraManager.getActiveCamera();
      if (camera.isPresent() && !camera.get().isConnected()) {
        scanStateObservable.onNext(ScanState.NOT_FOUND);
      }
    }
  };

  public final void scanForActiveCamera() {
    // With no paired cameras there is nothing to scan for, so no scan or timers are started.
    if (cameraManager.getCameras().isEmpty()) {
      scanStateObservable.onNext(ScanState.NOT_PAIRED);
      return;
    }

    Optional<Camera> activeCamera = cameraManager.getActiveCamera();
    // Cameras exist but none is active, so the method returns without publishing any state.
    if (!activeCamera.isPresent()) {
      return;
    }

    // Try to reuse the existing connection
    Camera initialCamera = activeCamera.get();
    // Success goes straight to onCameraFound. Any error falls through to the interactive Bluetooth
    // scan below.
    initialCamera
        .tryReuseExistingConnection()
        .subscribeOn(Schedulers.io())
        .subscribe(
            () -> onCameraFound(initialCamera),
            (Throwable error) -> {
              // Do an interactive scan instead.
              Optional<Camera> cameraForUpdateCheck = cameraManager.getActiveCamera();
              // This one flag picks the published state, whether the switch runnable is scheduled,
              // and the timeout length (3 minutes instead of 30 seconds).
              boolean isUpdating =
                  cameraForUpdateCheck.isPresent()
                      && cameraForUpdateCheck.get().getUpdateManager().isUpdating();
              scanStateObservable.onNext(isUpdating ? ScanState.UPDATING : ScanState.SEARCHING);
              switchCamerasOnFind = false;

              reconnectionScanner
                  .startScanning()
                  .subscribe(
                      this::onCameraFound,
                      (Throwable e) -> {
                        // Errors that are not BleScanException end the scan as NOT_FOUND at once
                        // rather than waiting for the timeout.
                        if (!(e instanceof BleScanException)) {
                          Log.e("ScanManager", "Unknown scan exception.", e);
                          scanStateObservable.onNext(ScanState.NOT_FOUND);
                          return;
                        }

                        BleScanException scanException = (BleScanException) e;
                        // Only Bluetooth and location problems are mapped to states the user can
                        // act on. Other reasons are just logged, and the state stays SEARCHING or
                        // UPDATING until timeoutScanRunnable fires.
                        switch (scanException.getReason()) {
                          case BleScanException.BLUETOOTH_DISABLED:
                            scanStateObservable.onNext(ScanState.BLUETOOTH_DISABLED);
                            break;
                          case BleScanException.LOCATION_PERMISSION_MISSING:
                          case BleScanException.LOCATION_SERVICES_DISABLED:
                            scanStateObservable.onNext(ScanState.LOCATION_PERMISSION_DISABLED);
                            break;
                          default:
                            Log.e(
                                "ScanManager",
                                "Got scan error that we cannot fix: "
                                    + scanException.getReason());
                        }
                      });

              // Removing before posting leaves at most one pending switch when scans restart.
              // During an update it stays removed, so no camera switch happens.
              mainHandler.removeCallbacks(switchToFirstConnectedCameraRunnable);

              if (!isUpdating) {
                mainHandler.postDelayed(
                    switchToFirstConnectedCameraRunnable, ACTIVE_CAMERA_SCAN_TIME.getMillis());
              }

              // Restarts the timeout countdown so that an earlier scan's timer cannot end this one
              // early.
              mainHandler.removeCallbacks(timeoutScanRunnable);
              mainHandler.postDelayed(
                  timeoutScanRunnable,
                  (isUpdating ? UPDATE_DEVICE_SCAN_TIME : DEVICE_SCAN_TIME).getMillis());
            });
  }

  /* package */ void onCameraFound(Camera camera) {
    // orNull yields null when there is no active camera, and equals(null) is false, so only a
    // match with the active camera publishes ACTIVE here.
    if (camera.equals(cameraManager.getActiveCamera().orNull())) {
      scanStateObservable.onNext(ScanState.ACTIVE);
    } else if (switchCamerasOnFind) {
      cameraManager.setActiveCamera(camera);
      scanStateObservable.onNext(ScanState.ACTIVE);
    }
  }
}
