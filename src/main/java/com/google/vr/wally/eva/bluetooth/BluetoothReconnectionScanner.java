package com.google.vr.wally.eva.bluetooth;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.google.vr180.common.logging.Log;
import com.google.vr.wally.DaydreamCameraPairing$CameraId;
import com.google.vr.wally.EvaSettings;
import com.google.vr.wally.common.crypto.CryptoUtilities$CryptoException;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.polidea.rxandroidble.RxBleDevice;
import com.polidea.rxandroidble.scan.ScanRecord;
import com.polidea.rxandroidble.scan.ScanResult;

import java.io.IOException;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.internal.operators.OperatorDistinct;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;
import rx.subjects.ReplaySubject$ReplayBuffer;
import rx.subjects.ReplaySubject$ReplayState;

/**
 * Scans for cameras that have been previously paired, but have since disconnected.
 */
public final class BluetoothReconnectionScanner {
  /**
   * This is non-null and still subscribed while a scan runs. startScanning checks it to avoid
   * starting a second scan.
   */
  private Subscription scanSubscription;

  /** Emits the cameras that are connected or have been found during the scan. */
  public ReplaySubject<Camera> cameraFoundObservable;

  /**
   * List of cameras that still need to be found. A camera without a {@link
   * Camera#bluetoothApiEndpoint} is treated as disconnected.
   */
  public ArrayList<Camera> disconnectedCameras;

  /** Number of found cameras whose connection is still being set up. */
  private int pendingConnections;

  /** Returns true if the scan result advertises the given previously paired camera. */
  static boolean isDesiredCamera(ScanResult result, DaydreamCameraPairing$CameraId id) {
    // A camera matches if any manufacturer-specific entry matches its public key. A crypto error
    // on one entry is logged and the next entry is tried.
    ScanRecord scanRecord = result.scanRecord;
    for (int i = 0; i < scanRecord.getManufacturerSpecificData().size(); i++) {
      try {
        if (EvaSettings.matchesPreviouslyPairedCamera(
            scanRecord.getManufacturerSpecificData().valueAt(i), id.publicKey_.toByteArray())) {
          return true;
        }
      } catch (CryptoUtilities$CryptoException e) {
        Log.e(
            "BluetoothReconnectionScanner",
            "Error checking match for paired camera.",
            e);
      }
    }
    return false;
  }

  /**
   * Starts scanning for disconnected cameras and returns an observable of the cameras that are
   * connected or get reconnected.
   */
  public synchronized Observable<Camera> startScanning() {
    // A repeated call during a running scan returns the existing subject. The camera lists are not
    // rebuilt.
    if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
      Log.d(
          "BluetoothReconnectionScanner",
          "Start scanning called after already started.");
      return cameraFoundObservable;
    }

    // A replaying subject lets late subscribers receive cameras that were emitted before they
    // subscribed.
    ReplaySubject$ReplayBuffer buffer = new ReplaySubject$ReplayBuffer<>(16);
    cameraFoundObservable =
        new ReplaySubject<>(new ReplaySubject$ReplayState<>(buffer));
    disconnectedCameras = new ArrayList<>();
    // Cameras that already have an endpoint are emitted right away. Only the rest are scanned for.
    for (Camera camera : InstanceMap.get(CameraManager.class).getCameras()) {
      if (camera.bluetoothApiEndpoint == null) {
        disconnectedCameras.add(camera);
      } else {
        cameraFoundObservable.onNext(camera);
      }
    }

    // If there are no disconnected cameras, return the camera observable.
    if (disconnectedCameras.isEmpty()) {
      // No scan is started, so the subject emits only the already connected cameras.
      Log.d("BluetoothReconnectionScanner", "No disconnected cameras.");
      return cameraFoundObservable;
    }

    Log.d("BluetoothReconnectionScanner", "Starting reconnection scan.");

    // Results are handled on the io scheduler. Only the first result per MAC address passes, so
    // each device is matched at most once per scan.
    scanSubscription =
        InstanceMap.get(BluetoothScanner.class)
            .daydreamScanObservable
            .observeOn(Schedulers.io())
            .lift(new OperatorDistinct<ScanResult, String>(
                result -> result.bleDevice.getMacAddress()))
            .subscribe(this::handleScanResult, this::handleScanError);
    return cameraFoundObservable;
  }

  /**
   * Handles a scan result. If it matches a disconnected camera, the camera is removed from the
   * disconnected list and connected in the background.
   *
   * <p>Subscribers are only notified about the camera once it is connected.
   */
  final synchronized void handleScanResult(ScanResult scanResult) {
    Camera camera = findMatchingCamera(scanResult.scanRecord.getManufacturerSpecificData());
    if (camera == null) {
      return;
    }
    // Remove from the disconnectedCameras list, so we don't create a new
    // connection if another advertisement is received for the same camera.
    disconnectedCameras.remove(camera);
    pendingConnections++;
    // Connecting runs on the AsyncTask executor, outside this object's lock.
    AsyncTask.execute(() -> {
      try {
        RxBleDevice bleDevice = scanResult.bleDevice;
        Log.i(
            "Camera",
            "Connecting to device "
                + bleDevice.getMacAddress());
        // Create a connection to BT device and attach it to the camera object.
        camera.setConnection(
            InstanceMap.get(BluetoothCameraConnectionManager.class)
                .getConnection(bleDevice, camera.id));
        // The lock is taken again before shared state is touched. The subject is null if scanning
        // stopped while connecting.
        synchronized (this) {
          pendingConnections--;
          if (cameraFoundObservable != null) {
            cameraFoundObservable.onNext(camera);
          }
          if (disconnectedCameras.isEmpty() && pendingConnections == 0) {
            // Once every camera has been found the scan stops, which also drops the subject.
            stopScanning();
          }
        }
      } catch (IOException e) {
        Log.e("BluetoothReconnectionScanner", "Failed to connect camera", e);
        synchronized (this) {
          // On failure the camera is put back into the list of cameras still to be found.
          pendingConnections--;
          disconnectedCameras.add(camera);
          if (scanSubscription != null && !scanSubscription.isUnsubscribed()) {
            // Subscribing again resets the per-address filter so the camera can be found again.
            scanSubscription.unsubscribe();
            scanSubscription =
                InstanceMap.get(BluetoothScanner.class)
                    .daydreamScanObservable
                    .observeOn(Schedulers.io())
                    .lift(new OperatorDistinct<ScanResult, String>(
                        result -> result.bleDevice.getMacAddress()))
                    .subscribe(this::handleScanResult, this::handleScanError);
          }
        }
      }
    });
  }

  /** Stops scanning for the Bluetooth devices. */
  public synchronized void stopScanning() {
    Log.d(
        "BluetoothReconnectionScanner",
        "Stop bluetooth device scan.");
    if (scanSubscription != null) {
      scanSubscription.unsubscribe();
    }
    // Existing subscribers get no completion from here. A later startScanning builds a new
    // subject.
    cameraFoundObservable = null;
  }

  /** Passes a scan error to all clients. */
  final synchronized void handleScanError(Throwable error) {
    // Subscribers receive the error before the scan is torn down.
    cameraFoundObservable.onError(error);
    stopScanning();
  }

  /**
   * Returns the disconnected camera whose public key matches the manufacturer-specific data, or
   * null if none matches.
   */
  private Camera findMatchingCamera(SparseArray<byte[]> manufacturerSpecificData) {
    // Cameras are checked in list order, and the first match wins.
    for (Camera camera : disconnectedCameras) {
      for (int i = 0; i < manufacturerSpecificData.size(); i++) {
        try {
          if (EvaSettings.matchesPreviouslyPairedCamera(
              manufacturerSpecificData.valueAt(i), camera.id.publicKey_.toByteArray())) {
            return camera;
          }
        } catch (CryptoUtilities$CryptoException e) {
          Log.e(
              "BluetoothReconnectionScanner",
              "Error checking match for paired camera.",
              e);
        }
      }
    }
    return null;
  }
}
