package com.google.vr.wally.eva.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.eva.bluetooth.BluetoothCameraConnection;
import com.google.vr.wally.eva.bluetooth.BluetoothCameraConnectionManager;
import com.google.vr.wally.eva.bluetooth.BluetoothReconnectionScanner;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.polidea.rxandroidble.exceptions.BleScanException;

import java.io.IOException;

import org.joda.time.Duration;

import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

/**
 * Connects to the active wally device to make sure it is connected to bluetooth, and if not,
 * scans to locate it and reconnect.
 */
public final class ScanManager {
  private static final String TAG = "ScanManager";

  /** Scan for at most 30 seconds. */
  public static final Duration DEVICE_SCAN_TIME = Duration.standardSeconds(30);
  /** Scan time while the active camera is being updated. */
  public static final Duration UPDATE_DEVICE_SCAN_TIME = Duration.standardMinutes(3);
  /** How long to wait for the active camera before switching to another connected camera. */
  public static final Duration ACTIVE_CAMERA_SCAN_TIME = Duration.standardSeconds(3);
  public final CameraManager cameraManager = InstanceMap.get(CameraManager.class);
  public final BehaviorSubject<ScanState> scanStateObservable =
      BehaviorSubject.create();

  public final BluetoothReconnectionScanner reconnectionScanner =
      new BluetoothReconnectionScanner();

  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * The up next camera may change before the scan completes. This variable keeps track whether we
   * should automatically switch cameras when we find a connected camera. We need to differentiate
   * between a found active camera and a found non-active camera.
   */
  public boolean switchCamerasOnFind;

  /**
   * Scans for the active camera and connects to it. If the active camera is not found in time, we
   * switch to the first connected camera. If no device is paired, transitions to NOT_PAIRED.
   */
  public final void scanForActiveCamera() {
    // With no cameras there is nothing to scan for, so no scan is started and no timers are
    // posted.
    if (cameraManager.getCameras().isEmpty()) {
      scanStateObservable.onNext(ScanState.NOT_PAIRED);
      return;
    }

    // Captured once for the cached-connection path; scanStartAction rereads the active camera
    // because it may change before that action runs.
    Camera activeCamera = cameraManager.getActiveCamera();
    Action0 cameraFoundAction = () -> onCameraFound(activeCamera);
    Action0 scanStartAction =
        () -> {
          Camera camera = cameraManager.getActiveCamera();
          boolean isUpdating = camera == null ? false : camera.updateManager.isUpdating();
          scanStateObservable.onNext(isUpdating ? ScanState.UPDATING : ScanState.SEARCHING);

          // Cleared before scanning so that non-active cameras found early are ignored until
          // switchToFirstConnectedCameraRunnable sets it after ACTIVE_CAMERA_SCAN_TIME.
          switchCamerasOnFind = false;
          reconnectionScanner.startScanning().subscribe(
              found -> onCameraFound(found),
              err -> {
                if (!(err instanceof BleScanException)) {
                  Log.e(TAG, "Unknown scan exception.", err);
                  scanStateObservable.onNext(ScanState.NOT_FOUND);
                  return;
                }

                BleScanException bleScanException = (BleScanException) err;
                switch (bleScanException.reason) {
                  case 1:
                    scanStateObservable.onNext(ScanState.BLUETOOTH_DISABLED);
                    break;
                  // Reason codes 3 and 4 map to the same state. Every other code is only logged
                  // and leaves the state unchanged.
                  case 3:
                  case 4:
                    scanStateObservable.onNext(ScanState.LOCATION_PERMISSION_DISABLED);
                    break;
                  default:
                    int code = bleScanException.reason;
                    Log.e(
                        TAG,
                        "Got scan error that we cannot fix: " + code);
                    break;
                 }
              });
          // If the active camera isn't connected by then, switch to the first connected camera if
          // one exists.

          mainHandler.removeCallbacks(switchToFirstConnectedCameraRunnable);
          // Earlier callbacks are removed first so repeated scans never stack timers. While
          // updating, no camera switch is scheduled and the timeout grows from 30 seconds to 3
          // minutes.
          if (!isUpdating) {
            mainHandler.postDelayed(
                switchToFirstConnectedCameraRunnable, ACTIVE_CAMERA_SCAN_TIME.getMillis());
          }

          // Scan for longer while the active camera is being updated.
          mainHandler.removeCallbacks(timeoutScanRunnable);
          mainHandler.postDelayed(
              timeoutScanRunnable,
              isUpdating ? UPDATE_DEVICE_SCAN_TIME.getMillis() : DEVICE_SCAN_TIME.getMillis());
        };

    // We currently have a connection to the camera. Don't do a ble scan.
    BluetoothCameraConnectionManager connectionManager =
        InstanceMap.get(BluetoothCameraConnectionManager.class);
    BluetoothCameraConnection cachedConnection =
        connectionManager.getCachedConnection(activeCamera.id);
    // This path runs on the background executor and posts no timers. If attaching the cached
    // connection throws, it falls back to a full scan from that thread.
    if (cachedConnection != null) {
      Log.d(TAG, "Active camera is already connected. Skipping scan.");
      BackgroundExecutorProvider backgroundExecutorProvider =
          InstanceMap.get(BackgroundExecutorProvider.class);
      backgroundExecutorProvider.executor.execute(
          () -> {
            try {
              if (!activeCamera.isConnected()) {
                activeCamera.setConnection(cachedConnection);
              }
              cameraFoundAction.call();
            } catch (IOException e) {
              Log.e(TAG, "Failed to use existing connection for active camera", e);

              // If that failed, try scanning.
              scanStartAction.call();
            }
          });

      // No scan, and no runnables necessary.
      return;
    } else {
      scanStartAction.call();
    }
  }

  final void onCameraFound(Camera found) {
    // A found non-active camera is ignored unless switchCamerasOnFind is set, in which case it
    // becomes the active camera.
    if (found.equals(cameraManager.getActiveCamera())) {
      scanStateObservable.onNext(ScanState.ACTIVE);
    } else if (switchCamerasOnFind) {
      // Switch cameras to non-active camera.
      cameraManager.setActiveCamera(found);
      scanStateObservable.onNext(ScanState.ACTIVE);
    }
  }

  /** A runnable to switch cameras to the first connected camera. */
  public final Runnable switchToFirstConnectedCameraRunnable = () -> {
    Camera currentActiveCamera = cameraManager.getActiveCamera();
    // Does nothing if the active camera is already connected. The flag stays set even when no
    // camera is connected, so a later scan result switches to whatever is found.
    if (currentActiveCamera == null || !currentActiveCamera.isConnected()) {
      // The active camera isn't connected. Let's try switching to another device.
      switchCamerasOnFind = true;
      for (Camera camera : cameraManager.getCameras()) {
        if (camera.isConnected()) {
          // Switch cameras to the first found camera.
          cameraManager.setActiveCamera(camera);
          scanStateObservable.onNext(ScanState.ACTIVE);
          break;
        }
      }
    }
  };

  /** A runnable to timeout scanning. */
  public final Runnable timeoutScanRunnable = () -> {
    reconnectionScanner.stopScanning();

    // Active camera isn't found.
    ScanState currentState = scanStateObservable.getValue();
    // The state was set by scanStartAction before this was posted. Only SEARCHING and UPDATING
    // change state here; after ACTIVE the scan is only stopped.
    if (currentState.equals(ScanState.UPDATING)) {
      scanStateObservable.onNext(ScanState.UPDATE_TIMEOUT);
    } else if (currentState.equals(ScanState.SEARCHING)) {
      Camera currentActiveCamera = cameraManager.getActiveCamera();
      // NOT_FOUND is reported only if there is an active camera and it is still unconnected.
      if (currentActiveCamera != null && !currentActiveCamera.isConnected()) {
        scanStateObservable.onNext(ScanState.NOT_FOUND);
      }
    }
  };

  public static enum ScanState {
    /**
     * We're actively looking for the device, and it has not yet been turned on, or the Bluetooth
     * connection has not yet been established.
     */
    SEARCHING,
    /** We tried looking for the device, but can't find it for whatever reason. */
    NOT_FOUND,
    /** No camera is paired with the app. */
    NOT_PAIRED,
    /** The bluetooth radio on the phone is disabled. */
    BLUETOOTH_DISABLED,
    /** The location permission is disabled. */
    LOCATION_PERMISSION_DISABLED,
    /** Device camera is being updated, so it may not be found. */
    UPDATING,
    /** Scanning for device that is being updated timed out. */
    UPDATE_TIMEOUT,
    /** The active camera has been found. */
    ACTIVE,
  }
}
