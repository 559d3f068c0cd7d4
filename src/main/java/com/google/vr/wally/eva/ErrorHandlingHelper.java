/*
 * Watches the active camera's status stream and turns its battery, temperature and storage
 * readings into snackbar warnings, plus messages to YtLiveService during a live stream. The
 * constructor subscribes to the camera manager's active-camera stream. Each non-null camera
 * replaces the previous status subscription, so only the newest camera is observed. Each status
 * update runs on the main thread through three independent checks in a fixed order: battery, then
 * temperature, then storage. The checks share warning state through flags on
 * errorHandlingSnackbarHelper and through deviceTemperatureWarningShown, which stop them repeating
 * a warning already shown, and two static helpers read the same status message to report
 * overheating and live-stream errors.
 */
package com.google.vr.wally.eva;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.vr.eva.R;
import com.google.vr.wally.DaydreamCamera$CameraStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.BatteryStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.BatteryStatus.BatteryWarningLevel;
import com.google.vr.wally.DaydreamCamera$CameraStatus.BatteryStatus.ChargingState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.DeviceTemperatureStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.DeviceTemperatureStatus.TemperatureState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus.LiveStreamStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.RecordingStatus.RecordingState;
import com.google.vr.wally.DaydreamCamera$CameraStatus.StorageStatus;
import com.google.vr.wally.DaydreamCamera$CameraStatus.StorageStatus.SdCardStatus;
import com.google.vr.wally.DaydreamCamera$CaptureMode;
import com.google.vr.wally.DaydreamCamera$CaptureMode.CaptureType;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.ErrorHandlingSnackbarHelper;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.youtube.YtLiveService;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.operators.OperatorOnBackpressureLatest;
import rx.subscriptions.CompositeSubscription;

/**
 * Displays error handling messages as snackbar messages, and manages the logic that determines when
 * these are shown.
 */
public final class ErrorHandlingHelper {
  /** Free space in bytes below which the storage counts as full. */
  private static final long MIN_FREE_MEMORY_SPACE_BYTES = 5000000L;

  /**
   * Supplies the snackbar parent view and, through it, the Context. It is asked again on every
   * status update, so snackbars attach to whatever parent it returns at that moment.
   */
  public final FragmentTransitionManager transitionManager;
  /**
   * Holds the battery and storage shown flags and the temperature snackbar that the checks read
   * and reset. It is created once here and reused for all cameras.
   */
  public ErrorHandlingSnackbarHelper errorHandlingSnackbarHelper;
  /**
   * Holds only the active-camera subscription made in the constructor; the per-camera status
   * subscription is kept separately in activeCameraStatusSubscription.
   */
  public final CompositeSubscription subscriptions = new CompositeSubscription();
  /**
   * Current subscription to the active camera's status stream. It is null until the first non-null
   * camera arrives and is replaced, not accumulated, when the camera changes.
   */
  public Subscription activeCameraStatusSubscription;

  /**
   * Last temperature state the status callback handled. Starting at TEMPERATURE_OK means a first
   * reading of TEMPERATURE_OK changes nothing, while any other first reading is acted on.
   */
  public TemperatureState deviceTemperatureWarningShown = TemperatureState.TEMPERATURE_OK;

  /**
   * Subscribing here makes warnings start as soon as the object exists, so transitionManager must
   * be able to return a snackbar parent by the time the first status arrives on the main thread.
   */
  ErrorHandlingHelper(FragmentTransitionManager transitionManager) {
    this.transitionManager = transitionManager;
    errorHandlingSnackbarHelper = new ErrorHandlingSnackbarHelper();

    subscriptions.add(
        InstanceMap.get(CameraManager.class)
            .activeCameraObservable
            .subscribe(
                activeCamera -> {
                  // A null camera is ignored, so the previous camera's status subscription stays
                  // in place until a new non-null camera arrives.
                  if (activeCamera != null) {
                    // Unsubscribing first keeps warnings from two cameras from interleaving and
                    // stops the old camera from overwriting the shared flags.
                    if (activeCameraStatusSubscription != null) {
                      activeCameraStatusSubscription.unsubscribe();
                    }
                    // Backpressure-latest drops intermediate statuses if the main thread falls
                    // behind, so only the newest reading is handled. The callback must run on the
                    // main thread because it works with views.
                    activeCameraStatusSubscription =
                        activeCamera
                            .cameraStatusObservable
                            .lift(OperatorOnBackpressureLatest.instance())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                cameraStatus -> {
                                  if (cameraStatus != null) {
                                    // Battery warnings: clear while charging, otherwise warn on
                                    // shutdown or low level, and clear again once the level is OK.
                                    View batterySnackbarParent =
                                        transitionManager.getSnackbarParent();
                                    // A missing nested message is replaced by its default
                                    // instance, and forNumber returns null for a number it does
                                    // not recognize, which the next check maps to an UNKNOWN
                                    // value. The same pattern repeats for every enum read below.
                                    BatteryWarningLevel batteryWarningLevel =
                                        BatteryWarningLevel.forNumber(
                                            (cameraStatus.batteryStatus_ == null
                                                    ? BatteryStatus.DEFAULT_INSTANCE
                                                    : cameraStatus.batteryStatus_)
                                                .warningLevel_);
                                    if (batteryWarningLevel == null) {
                                      batteryWarningLevel = BatteryWarningLevel.UNKNOWN_BATTERY_WARNING_LEVEL;
                                    }
                                    // The percentage is read raw and only passed on to the
                                    // snackbar and the live-stream intent; it plays no part in
                                    // choosing a warning.
                                    int batteryPercentage =
                                        (cameraStatus.batteryStatus_ == null
                                                ? BatteryStatus.DEFAULT_INSTANCE
                                                : cameraStatus.batteryStatus_)
                                            .batteryPercentage_;
                                    ChargingState batteryChargingState =
                                        ChargingState.forNumber(
                                            (cameraStatus.batteryStatus_ == null
                                                    ? BatteryStatus.DEFAULT_INSTANCE
                                                    : cameraStatus.batteryStatus_)
                                                .chargingState_);
                                    if (batteryChargingState == null) {
                                      batteryChargingState = ChargingState.BATTERY_STATUS_UNKNOWN;
                                    }
                                    // The Context is taken from the snackbar parent, so the intent
                                    // and the snackbar share one Context.
                                    Context context =
                                        transitionManager.getSnackbarParent().getContext();

                                    // Recording state and capture type together decide below
                                    // whether the live-stream battery intent is sent.
                                    RecordingState recordingState =
                                        RecordingState.forNumber(
                                            (cameraStatus.recordingStatus_ == null
                                                    ? RecordingStatus.DEFAULT_INSTANCE
                                                    : cameraStatus.recordingStatus_)
                                                .recordingState_);
                                    if (recordingState == null) {
                                      recordingState = RecordingState.UNKNOWN_RECORDING_STATE;
                                    }
                                    CaptureType captureType =
                                        CaptureType.forNumber(
                                            (cameraStatus.activeCaptureMode_ == null
                                                    ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE
                                                    : cameraStatus.activeCaptureMode_)
                                                .activeCaptureType_);
                                    if (captureType == null) {
                                      captureType = CaptureType.UNKNOWN_CAPTURE_TYPE;
                                    }

                                    // Charging overrides any warning level: while charging,
                                    // warnings are cleared and the live-stream battery intent is
                                    // not sent at all.
                                    if (batteryChargingState
                                        == ChargingState.BATTERY_STATUS_CHARGING) {
                                      errorHandlingSnackbarHelper.clearBatteryWarnings();
                                    } else {
                                      // Each level shows its snackbar only while its shown flag is
                                      // false, so a repeat of the same level does nothing. An
                                      // UNKNOWN level, or SHUTDOWN with the critical flag already
                                      // set, leaves current warnings as they are. Example: LOW,
                                      // then LOW, then OK gives one non-critical snackbar, then
                                      // nothing, then a clear.
                                      if (batteryWarningLevel == BatteryWarningLevel.SHUTDOWN
                                          && !errorHandlingSnackbarHelper.criticallyLowBatteryWarningShown) {
                                        errorHandlingSnackbarHelper.createLowBatterySnackbar(
                                            batterySnackbarParent,
                                            batteryPercentage,
                                            context,
                                            true);

                                      } else if (batteryWarningLevel == BatteryWarningLevel.LOW
                                          && !errorHandlingSnackbarHelper.lowBatteryWarningShown) {
                                        // The final argument false selects the non-critical form,
                                        // as true selects the critical one above.
                                        errorHandlingSnackbarHelper.createLowBatterySnackbar(
                                            batterySnackbarParent,
                                            batteryPercentage,
                                            context,
                                            false);
                                      } else if (batteryWarningLevel == BatteryWarningLevel.OK) {
                                        errorHandlingSnackbarHelper.clearBatteryWarnings();
                                      }

                                      // Runs on every non-charging update during a live recording,
                                      // not only when a snackbar changes, so the service receives
                                      // the current level repeatedly.
                                      if (recordingState == RecordingState.RECORDING
                                          && captureType == CaptureType.LIVE) {
                                        // Read after the branch above, so it reflects whatever the
                                        // snackbar calls or the clear left in the flags during
                                        // this update.
                                        boolean isBatteryWarning =
                                            errorHandlingSnackbarHelper.criticallyLowBatteryWarningShown
                                                || errorHandlingSnackbarHelper.lowBatteryWarningShown;
                                        Intent intent =
                                            new Intent(context, YtLiveService.class);
                                        // The action string and the three extra keys must match
                                        // what YtLiveService reads from the intent.
                                        intent.setAction(
                                            "COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_BATTERY_WARNING");
                                        intent.putExtra("isBatteryWarning", isBatteryWarning);
                                        intent.putExtra(
                                            "batteryWarningLevel", batteryWarningLevel.toString());
                                        intent.putExtra("batteryPercentage", batteryPercentage);
                                        context.startService(intent);
                                      }
                                    }

                                    // The temperature check repeats the recording and capture
                                    // reads from the battery part and does not depend on anything
                                    // the battery check did.
                                    View temperatureSnackbarParent =
                                        transitionManager.getSnackbarParent();
                                    DeviceTemperatureStatus deviceTemperatureStatus =
                                        cameraStatus.deviceTemperatureStatus_ == null
                                            ? DeviceTemperatureStatus.DEFAULT_INSTANCE
                                            : cameraStatus.deviceTemperatureStatus_;
                                    Context temperatureContext =
                                        transitionManager.getSnackbarParent().getContext();

                                    RecordingState temperatureRecordingState =
                                        RecordingState.forNumber(
                                            (cameraStatus.recordingStatus_ == null
                                                    ? RecordingStatus.DEFAULT_INSTANCE
                                                    : cameraStatus.recordingStatus_)
                                                .recordingState_);
                                    if (temperatureRecordingState == null) {
                                      temperatureRecordingState =
                                          RecordingState.UNKNOWN_RECORDING_STATE;
                                    }
                                    CaptureType temperatureCaptureType =
                                        CaptureType.forNumber(
                                            (cameraStatus.activeCaptureMode_ == null
                                                    ? DaydreamCamera$CaptureMode.DEFAULT_INSTANCE
                                                    : cameraStatus.activeCaptureMode_)
                                                .activeCaptureType_);
                                    if (temperatureCaptureType == null) {
                                      temperatureCaptureType = CaptureType.UNKNOWN_CAPTURE_TYPE;
                                    }

                                    TemperatureState deviceTemperatureState =
                                        TemperatureState.forNumber(
                                            deviceTemperatureStatus.deviceTemperatureState_);

                                    deviceTemperatureState =
                                        deviceTemperatureState == null
                                            ? TemperatureState.UNKNOWN_TEMPERATURE_STATE
                                            : deviceTemperatureState;
                                    // Acts only when the state differs from the last handled one.
                                    // Example: OK, then CRITICAL, then CRITICAL shows one
                                    // overheating snackbar, then nothing.
                                    if (deviceTemperatureState != deviceTemperatureWarningShown) {
                                      // Rereads the raw value, so an unrecognized number is null
                                      // here. Null matches none of the branches below and is only
                                      // recorded as UNKNOWN at the end.
                                      deviceTemperatureState =
                                          TemperatureState.forNumber(
                                              deviceTemperatureStatus.deviceTemperatureState_);
                                      if (deviceTemperatureState
                                          == TemperatureState.TEMPERATURE_CRITICAL) {
                                        // Skipping when the last state was OVERHEATED means a drop
                                        // from OVERHEATED to CRITICAL shows no new overheating
                                        // snackbar, although the recorded state still becomes
                                        // CRITICAL.
                                        if (deviceTemperatureWarningShown
                                            != TemperatureState.TEMPERATURE_OVERHEATED) {
                                          errorHandlingSnackbarHelper.createDeviceTemperatureSnackbar(
                                              temperatureSnackbarParent,
                                              temperatureContext,
                                              R.string.device_temperature_overheating_snackbar);
                                          // The notification is sent only while a live stream is
                                          // recording; other capture types get just the snackbar.
                                          if (temperatureRecordingState
                                                  == RecordingState.RECORDING
                                              && temperatureCaptureType == CaptureType.LIVE) {
                                            YtLiveService.showTemperatureWarningNotification(
                                                temperatureContext, true);
                                          }
                                        }
                                      } else {
                                        deviceTemperatureState =
                                            TemperatureState.forNumber(
                                                deviceTemperatureStatus.deviceTemperatureState_);
                                        // An OVERHEATED state outside VIDEO capture shows nothing
                                        // here, though the state is still recorded. Example:
                                        // CRITICAL to OVERHEATED while in VIDEO shows the
                                        // overheated-video snackbar.
                                        if (deviceTemperatureState
                                                == TemperatureState.TEMPERATURE_OVERHEATED
                                            && temperatureCaptureType == CaptureType.VIDEO) {
                                          errorHandlingSnackbarHelper.createDeviceTemperatureSnackbar(
                                              temperatureSnackbarParent,
                                              temperatureContext,
                                              R.string.device_temperature_overheated_video);
                                        } else {
                                          deviceTemperatureState =
                                              TemperatureState.forNumber(
                                                  deviceTemperatureStatus
                                                      .deviceTemperatureState_);
                                          if (deviceTemperatureState
                                              == TemperatureState.TEMPERATURE_OK) {
                                            // A return to OK dismisses the temperature snackbar
                                            // held by the helper and, during a live recording,
                                            // sends the notification with false. A move to UNKNOWN
                                            // dismisses nothing.
                                            ErrorHandlingSnackbarHelper.onDismissClicked(
                                                errorHandlingSnackbarHelper
                                                    .deviceTemperatureSnackbar);
                                            if (temperatureRecordingState
                                                    == RecordingState.RECORDING
                                                && temperatureCaptureType == CaptureType.LIVE) {
                                              YtLiveService.showTemperatureWarningNotification(
                                                  temperatureContext, false);
                                            }
                                          }
                                        }
                                      }
                                      // Stores the mapped state, with unrecognized numbers stored
                                      // as UNKNOWN, so the change check above compares like with
                                      // like on the next update.
                                      deviceTemperatureState =
                                          TemperatureState.forNumber(
                                              deviceTemperatureStatus.deviceTemperatureState_);
                                      deviceTemperatureState =
                                          deviceTemperatureState == null
                                              ? TemperatureState.UNKNOWN_TEMPERATURE_STATE
                                              : deviceTemperatureState;
                                      deviceTemperatureWarningShown = deviceTemperatureState;
                                    }

                                    // Bit 3 marks the storage status as present.
                                    if ((cameraStatus.bitField0_ & 8) == 8) {
                                      // Skipped entirely when the presence bit is clear, so flags
                                      // and warnings stay as they were.
                                      View sdCardSnackbarParent = transitionManager.getSnackbarParent();
                                      StorageStatus storageStatus =
                                          cameraStatus.storageStatus_ == null
                                              ? StorageStatus.DEFAULT_INSTANCE
                                              : cameraStatus.storageStatus_;
                                      SdCardStatus sdCardStatus =
                                          SdCardStatus.forNumber(storageStatus.cardStatus_);
                                      if (sdCardStatus == null) {
                                        sdCardStatus = SdCardStatus.UNKNOWN_SD_CARD_STATUS;
                                      }
                                      // Free space and total space are compared in bytes against
                                      // the 5,000,000-byte threshold.
                                      long freeSpace = storageStatus.freeSpace_;

                                      boolean cardMissing = sdCardStatus == SdCardStatus.MISSING;
                                      boolean hasTotalSpace = storageStatus.totalSpace_ > 0L;
                                      // This test is strictly greater, while the full checks below
                                      // are strictly less, so at exactly 5,000,000 bytes neither a
                                      // reset nor a full warning happens.
                                      boolean hasFreeSpace = freeSpace > MIN_FREE_MEMORY_SPACE_BYTES;
                                      boolean cardOk = sdCardStatus == SdCardStatus.OK;

                                      // A shown warning is reset once the storage has room again.
                                      boolean storageCleared = false;
                                      // A reset needs the card state to match and free space above
                                      // the threshold, and a MISSING card also needs a nonzero
                                      // total. After a reset no warning is chosen in the same
                                      // update, so the next update can show a fresh one.
                                      if (errorHandlingSnackbarHelper.sdCardWarningShown) {
                                        if (cardMissing && hasTotalSpace && hasFreeSpace) {
                                          errorHandlingSnackbarHelper.sdCardWarningShown = false;
                                          storageCleared = true;
                                        } else if (cardOk && hasFreeSpace) {
                                          errorHandlingSnackbarHelper.sdCardWarningShown = false;
                                          storageCleared = true;
                                        }
                                      }
                                      // While a warning is shown and not reset, the matching
                                      // showSdCardSnackbar call is made again on every update.
                                      // Example: MISSING with total 0 gives the card-needed
                                      // message, MISSING with total 8,000,000 and free 1,000,000
                                      // gives storage full, OK with free 1,000,000 gives card
                                      // full, ERROR always gives the error message, and UNKNOWN
                                      // gives nothing.
                                      if (!storageCleared) {
                                        if (sdCardStatus == SdCardStatus.MISSING
                                            && storageStatus.totalSpace_ == 0L) {
                                          errorHandlingSnackbarHelper.showSdCardSnackbar(
                                              R.string.sd_card_needed, sdCardSnackbarParent);
                                        } else if (sdCardStatus == SdCardStatus.MISSING
                                            && freeSpace < MIN_FREE_MEMORY_SPACE_BYTES) {
                                          errorHandlingSnackbarHelper.showSdCardSnackbar(
                                              R.string.camera_storage_full, sdCardSnackbarParent);
                                        } else if (sdCardStatus == SdCardStatus.OK
                                            && freeSpace < MIN_FREE_MEMORY_SPACE_BYTES) {
                                          errorHandlingSnackbarHelper.showSdCardSnackbar(
                                              R.string.sd_card_full, sdCardSnackbarParent);
                                        } else if (sdCardStatus == SdCardStatus.ERROR) {
                                          errorHandlingSnackbarHelper.showSdCardSnackbar(
                                              R.string.sd_card_error, sdCardSnackbarParent);
                                        }
                                      }
                                    }
                                  }
                                });
                  }
                }));
  }

  /**
   * Returns true if the camera is {@link TemperatureState#TEMPERATURE_OVERHEATED} or if the status
   * message indicates that the temperature error threshold has been reached.
   */
  public static boolean isCameraOverheated(DaydreamCamera$CameraStatus cameraStatus) {
    // The threshold flag alone is enough. Otherwise only OVERHEATED counts, so CRITICAL or an
    // unrecognized number returns false.
    return cameraStatus.deviceTemperatureAboveErrorThreshold_
        || TemperatureState.forNumber(
                (cameraStatus.deviceTemperatureStatus_ == null
                        ? DeviceTemperatureStatus.DEFAULT_INSTANCE
                        : cameraStatus.deviceTemperatureStatus_)
                    .deviceTemperatureState_)
            == TemperatureState.TEMPERATURE_OVERHEATED;
  }

  /**
   * Determines whether there is an error reported by the camera for the ongoing live stream.
   * Returns true if the camera reports an error.
   */
  public static boolean hasLiveStreamErrorState(DaydreamCamera$CameraStatus cameraStatus) {
    // A missing recordingStatus or liveStreamStatus falls back to its default instance, whose
    // error state field is then read.
    RecordingStatus recordingStatus =
        cameraStatus.recordingStatus_ == null
            ? RecordingStatus.DEFAULT_INSTANCE
            : cameraStatus.recordingStatus_;
    LiveStreamErrorState errorState =
        LiveStreamErrorState.forNumber(
            (recordingStatus.liveStreamStatus_ == null
                    ? LiveStreamStatus.DEFAULT_INSTANCE
                    : recordingStatus.liveStreamStatus_)
                .errorState_);
    // An unrecognized number is treated as no error, so only recognized values other than
    // UNKNOWN_NO_LIVE_STREAM_ERROR return true.
    return (errorState == null ? LiveStreamErrorState.UNKNOWN_NO_LIVE_STREAM_ERROR : errorState)
        != LiveStreamErrorState.UNKNOWN_NO_LIVE_STREAM_ERROR;
  }
}
