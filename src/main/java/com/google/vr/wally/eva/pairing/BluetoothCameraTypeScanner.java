/*
 * Turns the shared Bluetooth LE scan into a stream of distinct camera types that are on the
 * whitelist, replayed to late subscribers. startScanning subscribes to the scanner's observable on
 * the io scheduler and acquires the pairing wake lock, and stopScanning disposes that subscription
 * and releases the lock. Each type found goes to the replay subject and schedules a stop on the
 * main thread three seconds later. Errors stop the scan first and are then forwarded to a separate
 * error subject.
 */
package com.google.vr.wally.eva.pairing;

import android.os.Handler;
import android.os.Looper;

import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothScanner;
import com.google.vr180.common.logging.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.EnumSet;
import java.util.Set;

/**
 * Scans for EVA/ Wally camera types.
 */
public class BluetoothCameraTypeScanner {

  private static final String TAG = "BluetoothCameraTypeScanner";

  /**
   * Non-null only between a start and a stop; stopScanning clears it so the next start can
   * subscribe again.
   */
  private Disposable scanSubscription;
  /** Camera types that are passed on to observers. */
  public Set<CameraTypeHelper.CameraType> cameraTypeWhitelist = EnumSet
          .allOf(CameraTypeHelper.CameraType.class);
  /** Observable that emits scan errors. */
  private final PublishSubject<Throwable> scanErrorsObservable = PublishSubject.<Throwable>create();

  /**
   * Replays every type already found to any later subscriber. resetScan swaps in a fresh subject,
   * so callers must fetch it again to see types found afterwards.
   */
  private ReplaySubject<CameraTypeHelper.CameraType> cameraTypeObservable = ReplaySubject.<CameraTypeHelper.CameraType>create();

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  /** Starts a Bluetooth LE scan for wally & eva devices. */
  public final synchronized void startScanning() {
    // Makes repeated starts no-ops while subscribed, so the wake lock is acquired only once per
    // running scan.
    if (scanSubscription != null && !scanSubscription.isDisposed()) {
      return;
    }
    Log.d(TAG, "Starting camera type scanner");

    // The whitelist is read for each item, so changes to it apply to a running scan. distinct is
    // per subscription, so each type is delivered at most once per scan.
    scanSubscription = InstanceMap.get(BluetoothScanner.class).daydreamScanObservable
            .observeOn(Schedulers.io())
            .map(scanResult -> CameraTypeHelper.CameraType.fromBluetoothDevice(scanResult))
            .filter(item -> cameraTypeWhitelist.contains(item))
            .distinct()
            .subscribe(this::handleScanResult, this::handleScanError);

    InstanceMap.get(PairingScanWakeLock.class).acquire();
  }

  public final synchronized void resetScan() {
    cameraTypeObservable = ReplaySubject.<CameraTypeHelper.CameraType>create();
  }

  /**
   * Returns an observable that emits discovered camera types.
   */
  public final synchronized Observable<CameraTypeHelper.CameraType> getCameraTypeObservable() {
    return cameraTypeObservable;
  }

  public final synchronized Observable<Throwable> getScanErrorObservable() {
    return scanErrorsObservable;
  }

  /** Stops the scan. */
  public final synchronized void stopScanning() {
    // Returning on null keeps release paired with the acquire in startScanning, so the extra
    // delayed stops posted for each result release nothing.
    if (scanSubscription == null) {
      return;
    }
    Log.d(TAG, "Stopping camera type scanner");

    scanSubscription.dispose();
    scanSubscription = null;

    InstanceMap.get(PairingScanWakeLock.class).release();
  }

  public final synchronized void handleScanResult(CameraTypeHelper.CameraType cameraType) {
    // Every result posts its own delayed stop, and the ones after the first return early.
    cameraTypeObservable.onNext(cameraType);
    // Stop the Bluetooth LE scan shortly after a camera type is found.
    mainHandler.postDelayed(this::stopScanning, 3000);
  }

  public final synchronized void handleScanError(Throwable throwable) {
    // Stopping before emitting means error observers already see the scan ended and the wake lock
    // released.
    stopScanning();
    scanErrorsObservable.onNext(throwable);
  }
}
