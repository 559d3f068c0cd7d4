/*
 * startScanning takes a snapshot of CameraManager's cameras, pushes the connected ones into a
 * ReplaySubject and keeps the rest in disconnectedCameras before it subscribes to the Bluetooth
 * scan. Each scan result from a device address not yet examined is matched against those cameras'
 * public keys, and a match is connected on an AsyncTask thread. A success emits the camera, and
 * the scan stops once no camera is left to find and no connection is pending. A failure puts the
 * camera back and forgets its address so a later advertisement can retry it. All of this state is
 * guarded by the instance's monitor.
 */
package com.google.vr.wally.eva.remotecamera;

import android.os.AsyncTask;
import android.util.SparseArray;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnectionManager;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothScanner;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.ReplaySubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Scans for paired cameras that are not connected, connects each one found and emits it once its
 * connection is in use. Cameras that are already connected are emitted at once.
 */
public final class BluetoothReconnectionScanner {
  private static final String TAG = "BluetoothReconnectionScanner";
  /**
   * A non-null, undisposed subscription means a scan is running, and startScanning uses that to
   * avoid subscribing twice.
   */
  private Disposable scanSubscription;
  /**
   * A ReplaySubject, so a subscriber that attaches after startScanning returns still gets the
   * connected cameras emitted before the return; stopScanning sets it to null.
   */
  private ReplaySubject<Camera> cameraFoundObservable;
  /** The cameras still to be found in this scan. */
  private List<Camera> disconnectedCameras;
  /** The device addresses already looked at in this scan. */
  private final Set<String> examinedAddresses = Collections.synchronizedSet(new HashSet<>());
  /** Number of found cameras whose connection is still being set up. */
  private int pendingConnections;

  public synchronized Observable<Camera> startScanning() {
    // A repeated call during a running scan hands back the same subject instead of opening a
    // second scan subscription.
    if (scanSubscription != null && !scanSubscription.isDisposed()) {
      Log.d(TAG, "Start scanning called after already started.");
      return cameraFoundObservable;
    }
    cameraFoundObservable = ReplaySubject.create();
    disconnectedCameras = new ArrayList<>();
    for (Camera camera : InstanceMap.get(CameraManager.class).getCameras()) {
      if (camera.isConnected()) {
        cameraFoundObservable.onNext(camera);
      } else {
        disconnectedCameras.add(camera);
      }
    }
    // When every camera is already connected, no scan starts and the returned subject carries only
    // those cameras.
    if (disconnectedCameras.isEmpty()) {
      Log.d(TAG, "No disconnected cameras.");
      return cameraFoundObservable;
    }
    Log.d(TAG, "Starting reconnection scan.");
    // Clearing the set lets devices examined in an earlier scan pass the filter again in this one.
    examinedAddresses.clear();
    // Each device is looked at once per scan, unless connecting to it fails.
    scanSubscription = InstanceMap.get(BluetoothScanner.class).daydreamScanObservable
        .observeOn(Schedulers.io())
        .filter(result -> examinedAddresses.add(result.getBleDevice().getMacAddress()))
        .subscribe(this::handleScanResult, this::handleScanError);
    return cameraFoundObservable;
  }

  /** Connects a disconnected camera whose advertisement this is, off the scan's thread. */
  synchronized void handleScanResult(ScanResult scanResult) {
    // Returns null for advertisements of unpaired devices and of cameras that are already
    // connected or being connected, and those are ignored.
    Camera camera = findMatchingCamera(scanResult.getScanRecord().getManufacturerSpecificData());
    if (camera == null) {
      return;
    }
    // Another advertisement of the same camera must not start a second connection.
    disconnectedCameras.remove(camera);
    // Counted before the async connect starts, so the stop check below cannot stop the scan while
    // this connection is still in flight.
    pendingConnections++;
    AsyncTask.execute(() -> {
      try {
        Log.i(TAG, "Connecting to device " + scanResult.getBleDevice().getMacAddress());
        InstanceMap.get(BluetoothCameraConnectionManager.class)
            .connectToDevice(scanResult.getBleDevice(), camera.getId());
        // Blocks the AsyncTask thread until the camera has taken up the new connection, so the
        // camera is only emitted once it is usable.
        camera.tryReuseExistingConnection().blockingAwait();
        synchronized (this) {
          pendingConnections--;
          // stopScanning may have run while connecting and nulled the subject, and in that case
          // the emission is skipped.
          if (cameraFoundObservable != null) {
            cameraFoundObservable.onNext(camera);
          }
          // For example, with two cameras to find, the first success leaves one in
          // disconnectedCameras and the scan keeps running; it stops only after the second
          // succeeds.
          if (disconnectedCameras.isEmpty() && pendingConnections == 0) {
            stopScanning();
          }
        }
      } catch (IOException | RuntimeException e) {
        Log.e(TAG, "Failed to connect camera", e);
        synchronized (this) {
          pendingConnections--;
          // Returning the camera to the list and dropping its address from examinedAddresses lets
          // the next advertisement from that device pass the filter and be tried again.
          disconnectedCameras.add(camera);
          examinedAddresses.remove(scanResult.getBleDevice().getMacAddress());
        }
      }
    });
  }

  public synchronized void stopScanning() {
    Log.d(TAG, "Stop bluetooth device scan.");
    if (scanSubscription != null) {
      // Disposing ends the scan results; a later startScanning sees the disposed subscription and
      // opens a new scan with a new subject.
      scanSubscription.dispose();
    }
    cameraFoundObservable = null;
  }

  synchronized void handleScanError(Throwable error) {
    // The scan error goes to the subscribers first, because stopScanning then drops the subject
    // reference.
    cameraFoundObservable.onError(error);
    stopScanning();
  }

  /**
   * Tries every manufacturer-specific data entry against each disconnected camera's public key and
   * returns the first camera that matches. A CryptoException on one entry is logged and the next
   * entry is tried. Returns null when nothing matches or the data is empty.
   */
  private Camera findMatchingCamera(SparseArray<byte[]> manufacturerSpecificData) {
    for (Camera camera : disconnectedCameras) {
      for (int i = 0; i < manufacturerSpecificData.size(); i++) {
        try {
          if (WifiNoopPolicy.matchesPreviouslyPairedCamera(manufacturerSpecificData.valueAt(i),
              camera.getId().getPublicKey().toByteArray())) {
            return camera;
          }
        } catch (CryptoUtilities.CryptoException e) {
          Log.e(TAG, "Error checking match for paired camera.", e);
        }
      }
    }
    return null;
  }
}
