/*
 * Scans for BLE cameras that advertise the pairing service and pairs the phone with the first one
 * it finds, using a two-step ECDH key exchange, then saves the camera's public key and the derived
 * shared key in the camera database. startScanning subscribes to the scanner's pairing observable.
 * shouldTryPairing filters results under the instance lock, so only one distinct device is tried
 * and a second one aborts the scan. The subscriber then connects, sends KEY_EXCHANGE_INITIATE, and
 * requestPairingConfirmation polls KEY_EXCHANGE_FINALIZE until the camera accepts. The scan
 * subscription is the shared scanning state, guarded by the instance lock, and a wake lock is
 * acquired when a scan starts and released when stopScanning disposes it. Outcomes reach the
 * fragment through PairingListener, whose callbacks post to the fragment's main handler.
 */
package com.google.vr.wally.eva.pairing;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Vr$VREvent;
import com.google.protobuf.ByteString;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.CameraAnalyticsUtil;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.camera.CameraDatabase;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor.Priority;
import com.google.vr.wally.eva.common.WifiStateCheck;
import com.google.vr.wally.eva.communication.bluetooth.AutoRetryBluetoothApiEndpoint;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnection;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothCameraConnectionManager;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothScanner;
import com.google.vr.wally.eva.communication.bluetooth.PlainTextEncryptor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraApi$CameraApiResponse;
import com.google.vr180.CameraPairingApi$CameraId;
import com.google.vr180.CameraPairingApi$CameraPreferences;
import com.google.vr180.common.communication.BluetoothConstants;
import com.google.vr180.common.crypto.CryptoUtilities;
import com.google.vr180.common.crypto.CryptoUtilities.CryptoException;
import com.google.vr180.common.logging.Log;
import com.polidea.rxandroidble2.RxBleDevice;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.security.KeyPair;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

/**
 * Helper for finding a BLE device advertising the proper service and attempting an ECDH handshake.
 */
public final class BluetoothPairingScanner {

  private static final String TAG = "BluetoothPairingScanner";
  /**
   * Executor handed to every endpoint built for a pairing attempt, so the attempts share its
   * threads.
   */
  public final PrioritizedThreadPoolExecutor bluetoothExecutor =
      new PrioritizedThreadPoolExecutor(1, 10);
  /**
   * Its public key is sent in both key exchange requests, and the whole pair is used to compute
   * the ECDH master key with the camera's public key.
   */
  public final KeyPair phoneKeyPair;
  // Subscription to the pairing scan observable.
  private Disposable scanSubscription;
  /**
   * Receives every outcome of a scan: initiation, success and each failure type.
   */
  public final PairingListener pairingListener;
  // Found devices, prevents duplicates.
  public final HashSet<String> foundDevices = new HashSet<>();

  public BluetoothPairingScanner(KeyPair phoneKeyPair, PairingListener pairingListener) {
    this.phoneKeyPair = phoneKeyPair;
    this.pairingListener = pairingListener;
  }

  /**
   * Forwards pairing events to the searching fragment. Each callback posts its work to the
   * fragment's main handler, so UI and analytics updates run on that handler's thread even though
   * the callers run on the io scheduler.
   */
  public static class PairingListener {
    public final BluetoothSearchingFragment fragment;

    PairingListener(BluetoothSearchingFragment fragment) {
      this.fragment = fragment;
    }

    public void onPairingComplete(final CameraPairingApi$CameraId camera) {
      fragment.mainHandler.post(
          () -> {
            // The fragment may already be detached when the posted work runs; without a context
            // the views and listeners are not touched.
            if (fragment.getContext() == null) {
              return;
            }
            if (fragment.pairingEvent != null) {
              PairingAnalyticsEvent pairingEvent = fragment.pairingEvent;
              Preconditions.checkNotNull(pairingEvent.event);
              // Records the time from the scan stopwatch to success and marks the pairing outcome
              // as SUCCESS before camera details are added to the event.
              pairingEvent.event.setEva(
                  pairingEvent.event.getEva().toBuilder()
                      .setPairing(
                          pairingEvent.event.getEva().getPairing().toBuilder()
                              .setBluetoothPairingTimeMs(
                                  pairingEvent.scanStopwatch.elapsed(TimeUnit.MILLISECONDS))
                              .setOutcome(Vr$VREvent.Eva.Pairing.Outcome.SUCCESS)));
              CameraAnalyticsUtil.addCameraDetails(pairingEvent.event, camera);
            }
            // stopScanning does nothing if scanning already stopped, so this is harmless after the
            // subscriber's own stop.
            fragment.pairingScanner.stopScanning();
            // Stop the scan timeout task.
            fragment.mainHandler.removeCallbacks(fragment.scanTimeoutRunnable);
            // The timeout runnable is removed first, so it cannot fire after the camera has been
            // handed to the result listener.
            fragment.resultListener.onCameraPaired(camera);
          });
    }

    public void onPairingFailure(int failureType) {
      fragment.mainHandler.post(
          () -> {
            if (fragment.getContext() == null) {
              return;
            }
            fragment.pairingScanner.stopScanning();
            // Stop the scan timeout task.
            fragment.mainHandler.removeCallbacks(fragment.scanTimeoutRunnable);
            // Zero-based index of the error.
            switch (failureType - 1) {
              case 1:
              case 2:
                fragment.displayScanningError(
                    R.string.pairing_flow_bluetooth_searching_error_title,
                    R.string.pairing_flow_bluetooth_searching_desc_error_confirmation);
                break;
              case 4:
                fragment.displayScanningError(
                    R.string.pairing_flow_bluetooth_searching_error_title,
                    R.string.pairing_flow_bluetooth_searching_desc_error_multiple_apps);
                break;
              case 5:
                fragment.displayScanningError(
                    R.string.pairing_flow_bluetooth_searching_desc_error_multiple_cameras_title,
                    R.string.pairing_flow_bluetooth_searching_desc_error_multiple_cameras);
                break;
              default:
                fragment.displayScanningError(
                    R.string.pairing_flow_bluetooth_searching_error_title,
                    R.string.pairing_flow_bluetooth_searching_desc_error_unknown);
            }
            // Unlike success, a failure also finishes the analytics event once the elapsed time
            // and FAILURE outcome are recorded.
            if (fragment.pairingEvent != null) {
              PairingAnalyticsEvent pairingEvent = fragment.pairingEvent;
              Preconditions.checkNotNull(pairingEvent.event);
              pairingEvent.event.setEva(
                  pairingEvent.event.getEva().toBuilder()
                      .setPairing(
                          pairingEvent.event.getEva().getPairing().toBuilder()
                              .setBluetoothPairingTimeMs(
                                  pairingEvent.scanStopwatch.elapsed(TimeUnit.MILLISECONDS))
                              .setOutcome(Vr$VREvent.Eva.Pairing.Outcome.FAILURE)));
              fragment.pairingEvent.finish();
            }
          });
    }

    /**
     * Called just before the finalize polling starts. It slides from the searching view to the
     * confirmation view and picks the prompt text and image for the selected device type.
     */
    public void onPairingInitiated() {
      fragment.mainHandler.post(
          () -> {
            if (fragment.getContext() == null) {
              return;
            }
            WifiStateCheck.slideFromEndDirection(
                fragment.rootView.findViewById(R.id.pairing_flow_bluetooth_searching),
                fragment.rootView.findViewById(R.id.pairing_flow_confirmation),
                fragment.rootView);

            ImageView cameraFoundConfirmationImageView =
                (ImageView) fragment.rootView.findViewById(R.id.camera_found_confirmation_image);
            TextView cameraFoundConfirmationTextView =
                (TextView) fragment.rootView.findViewById(R.id.pairing_flow_confirmation_desc_text);

            // Cameras without a display and cameras of unknown type both get the no-display
            // prompt; any other type gets the with-display prompt.
            if (fragment.selectedDeviceType == CameraTypeHelper.DeviceType.WITHOUT_DISPLAY
                || fragment.selectedDeviceType == CameraTypeHelper.DeviceType.UNKNOWN) {
              cameraFoundConfirmationTextView.setText(
                  R.string.pairing_flow_bluetooth_searching_desc_confirm_pairing_no_display);
              cameraFoundConfirmationImageView.setImageResource(R.drawable.lenovo_camera_found_inset);
            } else {
              cameraFoundConfirmationTextView.setText(
                  R.string.pairing_flow_bluetooth_searching_desc_confirm_pairing_with_display);
              cameraFoundConfirmationImageView.setImageResource(R.drawable.yi_camera_found_inset);
            }
          });
    }
  }

  /**
   * Any running scan is stopped first, so its subscription is disposed and its wake lock released
   * before a new one is acquired, which keeps acquire and release paired.
   */
  public synchronized void startScanning() {
    stopScanning();
    foundDevices.clear();
    Log.d(TAG, "Start bluetooth device scan.");
    scanSubscription =
        InstanceMap.get(BluetoothScanner.class)
            .pairingScanObservable
            .filter(scanResult -> shouldTryPairing(scanResult.getBleDevice()))
            .observeOn(Schedulers.io())
            .subscribe(
                scanResult -> {
                  RxBleDevice device = scanResult.getBleDevice();
                  { // shouldTryPairing ran in the filter above.
                    Log.d(TAG, "Found camera " + device.getMacAddress());
                    BluetoothCameraConnectionManager connectionManager =
                        InstanceMap.get(BluetoothCameraConnectionManager.class);
                    try {
                      // The connection is closed in the finally block unless pairing produced a
                      // camera id; on success it stays open and is handed to onCameraPaired.
                      BluetoothCameraConnection connection =
                          connectionManager.connectToDevice(device, null);
                      AutoRetryBluetoothApiEndpoint endpoint =
                          new AutoRetryBluetoothApiEndpoint(
                              connection,
                              new PlainTextEncryptor(),
                              BluetoothConstants.CAMERA_PAIRING_UUID,
                              null,
                              bluetoothExecutor,
                              new BluetoothApiEndpointFactory());
                      CameraPairingApi$CameraId cameraId = null;
                      CameraApiClient apiClient =
                          new CameraApiClient(
                              endpoint, new ClockSkewProvider$Unknown());
                      try {
                        // The phone's salt is 32 random bytes, freshly generated for each attempt
                        // and reused unchanged in the finalize requests.
                        SaltedKey saltedKey =
                            new SaltedKey(
                                CryptoUtilities.convertECDHPublicKeyToBytes(
                                    phoneKeyPair.getPublic()),
                                CryptoUtilities.generateRandom(32));

                        PairingKeys pairingKeys = null;
                        try {
                          CameraApi$CameraApiRequest.KeyExchangeRequest keyExchangeRequest =
                              CameraApi$CameraApiRequest.KeyExchangeRequest.newBuilder()
                                  .setPublicKey(ByteString.copyFrom(saltedKey.key))
                                  .setSalt(ByteString.copyFrom(saltedKey.salt))
                                  .build();
                          CameraApi$CameraApiRequest request =
                              CameraApi$CameraApiRequest.newBuilder()
                                  .setType(CameraApi$CameraApiRequest.RequestType.KEY_EXCHANGE_INITIATE)
                                  .setKeyExchangeRequest(keyExchangeRequest)
                                  .build();
                          // The request goes straight to the endpoint with default priority; the
                          // endpoint uses a plain-text encryptor because no shared key exists yet.
                          CameraApi$CameraApiResponse response =
                              apiClient.endpoint.doRequest(request, Priority.PRIORITY_DEFAULT);
                          CameraApiClient.checkResponseStatus(request, response);
                          CameraApi$CameraApiResponse.KeyExchangeResponse keyExchangeResponse =
                              response.getKeyExchangeResponse();
                          byte[] cameraPublicKey = keyExchangeResponse.getPublicKey().toByteArray();
                          byte[] cameraSalt = keyExchangeResponse.getSalt().toByteArray();
                          // Shared key derived from the ECDH master key and both salts.
                          byte[] sharedKey =
                              CryptoUtilities.generateHKDFBytes(
                                  CryptoUtilities.generateECDHMasterKey(
                                      phoneKeyPair, cameraPublicKey),
                                  CryptoUtilities.xor(saltedKey.salt, cameraSalt),
                                  BluetoothConstants.KEY_INFO);
                          pairingKeys = new PairingKeys(cameraPublicKey, sharedKey);
                          Preconditions.checkNotNull(pairingKeys);
                        } catch (CryptoException | IOException e) {
                          Log.e(TAG, "Exception", e);
                          pairingListener.onPairingFailure(PairingError.UNKNOWN_ERROR);
                        } catch (CameraApiClient$DaydreamCameraException e) {
                          Log.e(TAG, "DaydreamCameraException", e);
                          // An INVALID_REQUEST status from the camera is reported as another app
                          // pairing; every other camera error is reported as unknown.
                          if (e.responseStatus == CameraApi$CameraApiResponse.ResponseStatus.StatusCode.INVALID_REQUEST) {
                            pairingListener.onPairingFailure(PairingError.MULTIPLE_APPS_PAIRING);
                          } else {
                            pairingListener.onPairingFailure(PairingError.UNKNOWN_ERROR);
                          }
                        }
                        // pairingKeys stays null when the key exchange failed.
                        if (pairingKeys != null) {
                          // The scan may have been stopped while the key exchange ran, for example
                          // by the fragment's timeout or by a second camera appearing; in that
                          // case the confirmation is not requested.
                          if (!isScanning()) {
                            Log.e(TAG, "No longer scanning as required.");
                            pairingListener.onPairingFailure(PairingError.SCAN_ERROR);
                          } else {
                            boolean pairingConfirmed =
                                requestPairingConfirmation(apiClient, saltedKey);
                            if (pairingConfirmed) {
                              // Stopping before writing to the database ends the scan, so no
                              // further devices are tried while this camera is stored.
                              stopScanning();

                              Log.d(TAG, "Paired with new camera.");
                              CameraDatabase cameraDatabase = InstanceMap.get(CameraDatabase.class);
                              ContentValues values = new ContentValues();
                              values.put(
                                  "public_key",
                                  Base64.encodeToString(pairingKeys.cameraPublicKey, Base64.DEFAULT));
                              values.put("shared_key", pairingKeys.sharedKey);
                              values.put(
                                  "preferences",
                                  CameraPairingApi$CameraPreferences.getDefaultInstance().toByteArray());
                              // CONFLICT_REPLACE makes a conflicting existing row be replaced
                              // rather than the insert failing; refreshCameras then reloads the
                              // stored cameras before the id is built.
                              cameraDatabase.db.insertWithOnConflict(
                                  "Cameras", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                              cameraDatabase.refreshCameras();
                              cameraId =
                                  CameraDatabase.createCameraIdFromPublicKey(
                                      pairingKeys.cameraPublicKey);
                              // A null id is reported as an unknown failure, and because cameraId
                              // stays null the finally block also closes the connection.
                              if (cameraId != null) {
                                connection.onCameraPaired(cameraId);
                                pairingListener.onPairingComplete(cameraId);
                              } else {
                                pairingListener.onPairingFailure(PairingError.UNKNOWN_ERROR);
                              }

                            } else if (!isScanning()) {
                              // Scanning stopped during confirmation. A timeout has already been
                              // reported as CONFIRMATION_TIME_OUT.
                              pairingListener.onPairingFailure(PairingError.CONFIRMATION_FAILED);
                            }
                          }
                        }
                      } finally {
                        // The endpoint is always closed, whatever the outcome, because pairing
                        // traffic is over; the connection survives only when pairing succeeded.
                        endpoint.close(new Throwable("pairing is completed"));
                        if (cameraId == null) {
                          connection.close(new Throwable("failed pairing"));
                        }
                      }
                      // Every attempt that finishes without an IOException ends the scan, so each
                      // scan tries at most one camera.
                      stopScanning();
                    } catch (IOException e) {
                      // The MAC is removed from the found set under the lock, so a later
                      // advertisement from the same camera passes the filter again while the scan
                      // continues.
                      synchronized (BluetoothPairingScanner.this) {
                        foundDevices.remove(device.getMacAddress());
                      }
                      Log.e(TAG, "Pairing failed", e);
                    }
                  }
                },
                throwable -> {
                  // A scan stream error ends the scan and is reported as a scan failure.
                  Log.e(TAG, "Error scanning for pairing.", throwable);
                  stopScanning();
                  pairingListener.onPairingFailure(PairingError.SCAN_ERROR);
                });
    InstanceMap.get(PairingScanWakeLock.class).acquire();
  }

  /**
   * Idempotent: with no subscription it neither disposes nor releases the wake lock, so callers
   * may invoke it repeatedly.
   */
  public synchronized void stopScanning() {
    if (isScanning()) {
      Log.d(TAG, "Stop bluetooth device scan.");
      scanSubscription.dispose();
      scanSubscription = null;
      InstanceMap.get(PairingScanWakeLock.class).release();
    }
  }

  /**
   * Shows the user a confirmation request and retries finalizing the key exchange until the camera
   * accepts it, scanning stops or the timeout passes.
   */
  boolean requestPairingConfirmation(CameraApiClient apiClient, SaltedKey saltedKey) {
    // The UI prompt is posted before polling begins, while the camera waits for the user to
    // accept.
    pairingListener.onPairingInitiated();
    Stopwatch stopwatch = Stopwatch.createStarted();
    // Elapsed seconds are truncated, so polling continues until a full 21 seconds have passed.
    // Each failed try is followed by a one-second sleep, giving about 20 attempts.
    while (stopwatch.elapsed(TimeUnit.SECONDS) <= 20) {
      // Checked at the start of each try, so a scan stopped elsewhere ends polling quickly without
      // reporting a timeout.
      if (!isScanning()) {
        return false;
      }
      boolean pairingAccepted = false;
      try {
        CameraApi$CameraApiRequest.KeyExchangeRequest keyExchangeRequest =
            CameraApi$CameraApiRequest.KeyExchangeRequest.newBuilder()
                .setPublicKey(ByteString.copyFrom(saltedKey.key))
                .setSalt(ByteString.copyFrom(saltedKey.salt))
                .build();
        CameraApi$CameraApiRequest request =
            CameraApi$CameraApiRequest.newBuilder()
                .setType(CameraApi$CameraApiRequest.RequestType.KEY_EXCHANGE_FINALIZE)
                .setKeyExchangeRequest(keyExchangeRequest)
                .build();
        CameraApi$CameraApiResponse response =
            apiClient.endpoint.doRequest(request, Priority.PRIORITY_DEFAULT);
        CameraApiClient.checkResponseIsValid(request, response);
        // A valid response whose status is not OK counts as not yet accepted and is retried rather
        // than treated as an error.
        pairingAccepted =
            CameraApiClient.responseHasStatus(
                response, CameraApi$CameraApiResponse.ResponseStatus.StatusCode.OK);
      } catch (CameraApiClient$DaydreamCameraException | IOException e) {
        // Request errors are only logged; the loop sleeps and tries again until the deadline.
        Log.e(TAG, "Exception requesting key exchange confirmation ", e);
      }

      if (pairingAccepted) {
        return true;
      } else {
        try {
          TimeUnit.SECONDS.sleep(1);
        } catch (InterruptedException e) {
          // After an interrupted sleep the loop simply continues to the next attempt.
          Log.e(TAG, "InterruptedException requesting key exchange confirmation ", e);
        }
      }
    }
    pairingListener.onPairingFailure(PairingError.CONFIRMATION_TIME_OUT);
    return false;
  }

  /**
   * Scanning is defined only by whether a subscription exists; stopScanning clears it under the
   * same lock.
   */
  synchronized boolean isScanning() {
    return scanSubscription != null;
  }

  /**
   * Traced for one scan: the first new MAC returns true; repeats of a seen MAC return false; the
   * second distinct MAC stops the scan, reports MULTIPLE_CAMERAS_AVAILABLE and returns false; a
   * third or later MAC returns false without reporting again.
   */
  synchronized boolean shouldTryPairing(RxBleDevice device) {
    if (foundDevices.contains(device.getMacAddress())) {
      return false;
    }
    foundDevices.add(device.getMacAddress());
    if (foundDevices.size() > 1) {
      if (foundDevices.size() == 2) {
        stopScanning();
        pairingListener.onPairingFailure(PairingError.MULTIPLE_CAMERAS_AVAILABLE);
      }
      return false;
    }
    return true;
  }

  // Phone public key and the salt sent to the camera.
  static final class SaltedKey {
    /**
     * The phone public key encoded by convertECDHPublicKeyToBytes, sent in both initiate and
     * finalize requests.
     */
    public byte[] key;
    /**
     * Random salt sent with the key; XORed with the camera's salt to form the HKDF salt.
     */
    public byte[] salt;

    SaltedKey(byte[] key, byte[] salt) {
      this.key = key;
      this.salt = salt;
    }
  }

  // Camera public key and the derived shared key.
  static final class PairingKeys {
    /**
     * Stored Base64-encoded as the camera's public_key and used to build its camera id.
     */
    public byte[] cameraPublicKey;
    /**
     * HKDF output stored as the camera's shared_key column.
     */
    public byte[] sharedKey;

    PairingKeys(byte[] cameraPublicKey, byte[] sharedKey) {
      this.cameraPublicKey = cameraPublicKey;
      this.sharedKey = sharedKey;
    }
  }
}
