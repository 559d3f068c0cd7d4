package com.google.vr.wally.eva;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MainThread;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.common.base.Optional;
import com.google.vr.wally.eva.backup.BackupUtil;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.CameraApiClient$1;
import com.google.vr.wally.eva.camera.CameraManager;
import com.google.vr.wally.eva.common.ErrorHandlingSnackbarHelper;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.youtube.YtLiveService;
import com.google.vr180.CameraApi$CameraStatus;
import com.google.vr180.CameraApi$CaptureMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Shows battery, temperature and SD card warnings for the active camera. */
public class R {

  public final CompositeDisposable subscriptions = new CompositeDisposable();

  public Disposable activeCameraStatusSubscription;

  // Controller for displaying hint and error snackbars.
  public ErrorHandlingSnackbarHelper errorHandlingSnackbarHelper;

  public final FragmentTransitionManager transitionManager;

  /** Current temperature warning state. Used to determine if there's a temperature change. */
  public CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState deviceTemperatureWarningShown =
      CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.TEMPERATURE_OK;

  R(final FragmentTransitionManager transitionManager) {
    this.transitionManager = transitionManager;
    errorHandlingSnackbarHelper = new ErrorHandlingSnackbarHelper();
    subscriptions.add(
        InstanceMap.get(CameraManager.class)
            .activeCameraObservable
            .subscribe(new BackupUtil(this)));
  }

  /** Manages updating and displaying battery warning snackbars. */
  @MainThread
  void displayBatteryWarningSnackbar(
      View view,
      CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel batteryWarningLevel,
      int batteryLevel,
      CameraApi$CameraStatus.BatteryStatus.ChargingState chargingState,
      Context context,
      CameraApi$CameraStatus.RecordingStatus.RecordingState currentRecordingState,
      CameraApi$CaptureMode.CaptureType activeCaptureType) {
    if (chargingState
        == CameraApi$CameraStatus.BatteryStatus.ChargingState.BATTERY_STATUS_CHARGING) {
      // When charging, clear out the warning and exit.
      errorHandlingSnackbarHelper.clearBatteryWarnings();
      return;
    }
    if (batteryWarningLevel == CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.SHUTDOWN
        && !errorHandlingSnackbarHelper.criticallyLowBatteryWarningShown) {
      errorHandlingSnackbarHelper.createLowBatterySnackbar(view, batteryLevel, context, true);
    } else if (batteryWarningLevel
            == CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.LOW
        && !errorHandlingSnackbarHelper.lowBatteryWarningShown) {
      errorHandlingSnackbarHelper.createLowBatterySnackbar(view, batteryLevel, context, false);
    } else if (batteryWarningLevel
        == CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.OK) {
      errorHandlingSnackbarHelper.clearBatteryWarnings();
    }
    if (currentRecordingState == CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING
        && activeCaptureType == CameraApi$CaptureMode.CaptureType.LIVE) {
      // When live streaming, forward the battery warning state to the live stream service.
      boolean isBatteryWarning =
          errorHandlingSnackbarHelper.criticallyLowBatteryWarningShown
              || errorHandlingSnackbarHelper.lowBatteryWarningShown;
      Intent intent = new Intent(context, YtLiveService.class);
      intent.setAction("COM_GOOGLE_VR_WALLY_EVA_LIVE_STREAMING_BATTERY_WARNING");
      intent.putExtra("isBatteryWarning", isBatteryWarning);
      intent.putExtra("batteryWarningLevel", batteryWarningLevel.toString());
      intent.putExtra("batteryPercentage", batteryLevel);
      context.startService(intent);
    }
  }

  /**
   * Sets the current active camera and updates the active camera status subscription.
   *
   * @param maybeCamera The current active {@link Camera} instance
   */
  @MainThread
  void updateCamera(Optional<Camera> maybeCamera) {
    if (activeCameraStatusSubscription != null) {
      activeCameraStatusSubscription.dispose();
      activeCameraStatusSubscription = null;
    }

    if (!maybeCamera.isPresent()) {
      return;
    }
    activeCameraStatusSubscription =
        maybeCamera
            .get()
            .getCameraStatus()
            .observeOn(
                AndroidSchedulers.mainThread())
            .subscribe(new CameraApiClient$1(this));
  }

  /** Cancels active subscriptions. */
  @MainThread
  public void release() {
    subscriptions.clear();
    if (activeCameraStatusSubscription != null) {
      activeCameraStatusSubscription.dispose();
    }
  }

  @MainThread
  void maybeShowDeviceTemperatureWarning(
      View view,
      CameraApi$CameraStatus.DeviceTemperatureStatus deviceTemperatureStatus,
      Context context,
      CameraApi$CameraStatus.RecordingStatus.RecordingState recordingState,
      CameraApi$CaptureMode.CaptureType activeCaptureType) {
    if (deviceTemperatureStatus.getDeviceTemperatureState() == deviceTemperatureWarningShown) {
      return;
    }
    if (deviceTemperatureStatus.getDeviceTemperatureState()
        == CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.TEMPERATURE_CRITICAL) {
      // No critical warning when coming down from an overheated state.
      if (deviceTemperatureWarningShown
          != CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState
              .TEMPERATURE_OVERHEATED) {
        errorHandlingSnackbarHelper.createDeviceTemperatureSnackbar(view, context, 2131886362);
        if (recordingState == CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING
            && activeCaptureType == CameraApi$CaptureMode.CaptureType.LIVE) {
          YtLiveService.showTemperatureWarningNotification(context, true);
        }
      }
    } else if (deviceTemperatureStatus.getDeviceTemperatureState()
        == CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.TEMPERATURE_OVERHEATED) {
      if (activeCaptureType == CameraApi$CaptureMode.CaptureType.VIDEO) {
        // The overheated warning is only shown in video mode.
        errorHandlingSnackbarHelper.createDeviceTemperatureSnackbar(view, context, 2131886361);
      }
    } else if (deviceTemperatureStatus.getDeviceTemperatureState()
        == CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState.TEMPERATURE_OK) {
      ErrorHandlingSnackbarHelper.onDismissClicked(
          errorHandlingSnackbarHelper.deviceTemperatureSnackbar);
      if (recordingState == CameraApi$CameraStatus.RecordingStatus.RecordingState.RECORDING
          && activeCaptureType == CameraApi$CaptureMode.CaptureType.LIVE) {
        // When in live mode and cooling down, remove temperature warning.
        YtLiveService.showTemperatureWarningNotification(context, false);
      }
    }

    // Update the current warning state.
    deviceTemperatureWarningShown = deviceTemperatureStatus.getDeviceTemperatureState();
  }

  @MainThread
  void updateSdCardWarningSnackbar(View view, CameraApi$CameraStatus.StorageStatus storageStatus) {
    CameraApi$CameraStatus.StorageStatus.SdCardStatus sdCardStatus = storageStatus.getCardStatus();
    long freeSpace = storageStatus.getFreeSpace();
    boolean cardPresent =
        CameraApi$CameraStatus.StorageStatus.SdCardStatus.MISSING != storageStatus.getCardStatus();
    boolean hasTotalSpace = storageStatus.getTotalSpace() > 0L;
    boolean hasFreeSpace = freeSpace > 5000000L;
    boolean cardOk =
        CameraApi$CameraStatus.StorageStatus.SdCardStatus.OK == storageStatus.getCardStatus();
    // If a warning is shown and storage has recovered, clear the warning flag and stop.
    if (errorHandlingSnackbarHelper.sdCardWarningShown
        && ((!cardPresent && hasTotalSpace && hasFreeSpace) || (cardOk && hasFreeSpace))) {
      errorHandlingSnackbarHelper.sdCardWarningShown = false;
      return;
    }
    // Otherwise, display the appropriate warning.
    if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.MISSING
        && storageStatus.getTotalSpace() == 0L) {
      errorHandlingSnackbarHelper.showSdCardSnackbar(2131886584, view);
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.MISSING
        && freeSpace < 5000000L) {
      errorHandlingSnackbarHelper.showSdCardSnackbar(2131886279, view);
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.OK
        && freeSpace < 5000000L) {
      errorHandlingSnackbarHelper.showSdCardSnackbar(2131886583, view);
    } else if (sdCardStatus == CameraApi$CameraStatus.StorageStatus.SdCardStatus.ERROR) {
      errorHandlingSnackbarHelper.showSdCardSnackbar(2131886582, view);
    }
  }

  /**
   * Returns true if the camera reports a temperature above the error threshold or an overheated
   * state.
   */
  public static boolean isCameraOverheated(CameraApi$CameraStatus status) {
    return status.getDeviceTemperatureAboveErrorThreshold()
        || status.getDeviceTemperatureStatus().getDeviceTemperatureState()
            == CameraApi$CameraStatus.DeviceTemperatureStatus.TemperatureState
                .TEMPERATURE_OVERHEATED;
  }

  /**
   * Checks whether a livestream error occurred. Returns true if a livestream error occurred, false
   * otherwise.
   */
  public static boolean hasLiveStreamErrorState(CameraApi$CameraStatus status) {
    return status.getRecordingStatus().getLiveStreamStatus().getErrorState()
            != CameraApi$CameraStatus.RecordingStatus.LiveStreamStatus.LiveStreamErrorState
                .UNKNOWN_NO_LIVE_STREAM_ERROR;
  }

  @MainThread
  void onCameraStatusChanged(@Nullable CameraApi$CameraStatus status) {
    if (status == null) {
      // No statuses have been received, so return.
      return;
    }
    displayBatteryWarningSnackbar(
        transitionManager.getSnackbarParent(),
        status.getBatteryStatus().getWarningLevel(),
        status.getBatteryStatus().getBatteryPercentage(),
        status.getBatteryStatus().getChargingState(),
        transitionManager.getSnackbarParent().getContext(),
        status.getRecordingStatus().getRecordingState(),
        status.getActiveCaptureMode().getActiveCaptureType());
    maybeShowDeviceTemperatureWarning(
        transitionManager.getSnackbarParent(),
        status.getDeviceTemperatureStatus(),
        transitionManager.getSnackbarParent().getContext(),
        status.getRecordingStatus().getRecordingState(),
        status.getActiveCaptureMode().getActiveCaptureType());
    if (status.hasStorageStatus()) {
      updateSdCardWarningSnackbar(
          transitionManager.getSnackbarParent(), status.getStorageStatus());
    }
  }

  public void bridge$lambda$0$ErrorHandlingHelper(Optional optional) {
    updateCamera(optional);
  }

  public void bridge$lambda$1$ErrorHandlingHelper(CameraApi$CameraStatus status) {
    onCameraStatusChanged(status);
  }
}
