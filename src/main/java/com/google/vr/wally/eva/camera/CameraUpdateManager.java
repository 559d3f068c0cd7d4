package com.google.vr.wally.eva.camera;

import com.google.vr180.CameraApi$CameraCapabilities;
import com.google.vr180.CameraApi$CameraStatus;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Abstraction around complex logic that determines the camera's current update state. Use this class
 * to query the state of the firmware update progress.
 */
public final class CameraUpdateManager implements Disposable {
  // Time since the last firmware check after which the camera needs wifi to check again.
  private static final long NEEDS_WIFI_SINCE_LAST_FIRMWARE_CHECK_MS = TimeUnit.DAYS.toMillis(1);

  /**
   * Held so dispose() stops the status-driven refreshes.
   */
  private final Disposable statusSubscription;

  /** Current camera instance for convenience. */
  public Camera camera;

  /**
   * Emits the update state whenever it is refreshed.
   */
  public final PublishSubject<CameraUpdateManager.UpdateState> updateStateSubject = PublishSubject.create();

  /**
   * Tracked version: the update version that has been specifically requested.
   *
   * <p>Use this together with the firmware version string to determine whether the firmware update
   * is still in progress or has finished.
   */
  public String desiredUpdateVersion;

  public CameraUpdateManager(Camera newCamera) {
    camera = newCamera;
    // The refresh runs on the IO scheduler, so updateStateSubject emits off the caller's thread.
    // The emitted status is ignored and the cached status is read instead.
    statusSubscription =
        newCamera.getCameraStatus().observeOn(Schedulers.io()).subscribe(
            status -> {
              refreshUpdateState();
            });
  }

  @Override
  public final boolean isDisposed() {
    return statusSubscription.isDisposed();
  }

  @Override
  public final void dispose() {
    statusSubscription.dispose();
  }

  /** Refresh the UI with the most up-to-date version of the update state. */
  public final void refreshUpdateState() {
    // getUpdateState() can clear desiredUpdateVersion, so each call may change what the next call
    // returns.
    updateStateSubject.onNext(getUpdateState(camera.getCachedCameraStatus()));
  }

  /** Gets the current camera status and determines whether the firmware is being updated. */
  public final boolean isUpdating() {
    return isUpdating(camera.getCachedCameraStatus());
  }

  /**
   * Returns whether an update is currently in progress, i.e. an update was requested and the
   * firmware version doesn't match it yet.
   */
  private final boolean isUpdating(CameraApi$CameraStatus stat) {
    if (stat == null) {
      return false;
    }

    // With no requested version, this is never updating. Otherwise it is updating until the
    // firmware version equals the requested one.
    return desiredUpdateVersion != null
        && !stat.getUpdateStatus().getFirmwareVersion().equals(desiredUpdateVersion);
  }

  /**
   * Returns the update state of the camera for the given camera status.
   */
  public final UpdateState getUpdateState(CameraApi$CameraStatus stat) {
    if (stat == null) {
      return UpdateState.STATE_NO_UPDATE;
    }

    // If this camera doesn't support updates, return here.
    final CameraApi$CameraCapabilities caps = camera.getCameraCapabilities();
    // Unknown capabilities (null) do not stop here. Only a camera reporting neither OTA nor push
    // support is treated as having no updates.
    if (caps != null
        && !caps.getUpdateCapability().getSupportsOtaUpdate()
        && !caps.getUpdateCapability().getSupportsPushUpdate()) {
      return UpdateState.STATE_NO_UPDATE;
    }

    final CameraApi$CameraStatus.UpdateStatus updateStatus = stat.getUpdateStatus();

    final String phyVersion = updateStatus.getFirmwareVersion();
    final String availableUpdateVersion = updateStatus.getAvailableUpdateVersion();
    final boolean waitingForApproval = updateStatus.getWaitingForApproval();
    final long lastFirmwareCheckTimestamp = updateStatus.getLastFirmwareCheckTimestamp();
    final String cameraSSID = stat.getActiveWifiSsid();

    // Need to have a physical firmware version to be useful here.
    if (!isValidVersion(phyVersion)) {
      return UpdateState.STATE_NO_UPDATE;
    }

    // A requested update hasn't been installed yet.
    if (isUpdating(stat)) {
      // This is checked before the available-update case, so a requested install is not reported
      // as pending approval.
      return UpdateState.STATE_UPDATE_APPROVED;
    }
    // The requested update has been installed.
    boolean isPushUpdate =
        stat != null
            && desiredUpdateVersion != null
            && stat.getUpdateStatus().getFirmwareVersion().equals(desiredUpdateVersion);
    if (isPushUpdate) {
      // Clearing the requested version means STATE_UPDATE_COMPLETE is returned only once per
      // request. Later calls fall through to the other states.
      desiredUpdateVersion = null;
      return UpdateState.STATE_UPDATE_COMPLETE;
    }

    // A different version is available and waiting for approval.
    if (isValidVersion(availableUpdateVersion)
        && !availableUpdateVersion.equals(phyVersion)
        && waitingForApproval) {
      // Any battery warning level other than OK reports the low-battery variant.
      return stat.getBatteryStatus().getWarningLevel() != CameraApi$CameraStatus.BatteryStatus.BatteryWarningLevel.OK
          ? UpdateState.STATE_UPDATE_AVAILABLE_LOW_BATTERY
          : UpdateState.STATE_UPDATE_AVAILABLE_PENDING_APPROVAL;
    }

    // The camera isn't connected to wifi and hasn't checked for firmware updates within the last
    // day, so the available update is unknown.
    final boolean withinLastUpdateWindow =
        System.currentTimeMillis() - lastFirmwareCheckTimestamp
            <= NEEDS_WIFI_SINCE_LAST_FIRMWARE_CHECK_MS;
    // This applies only with known capabilities, a wifi capability other than
    // WIFI_AP_STA_NO_COEXIST, no usable SSID, and a last check more than one day old. For example,
    // a check 30 hours ago falls outside the window. A timestamp of 0 is always outside it.
    if (caps != null
        && caps.getWifiCapability() != CameraApi$CameraCapabilities.WifiCapability.WIFI_AP_STA_NO_COEXIST
        && (cameraSSID == null || "".equals(cameraSSID) || "<unknown ssid>".equals(cameraSSID))
        && !withinLastUpdateWindow) {
      return UpdateState.STATE_UPDATE_UNKNOWN_NEEDS_WIFI;
    }

    return UpdateState.STATE_NO_UPDATE;
  }

  /**
   * Possible firmware update states.
   */
  public enum UpdateState {
    /** No update available. */
    STATE_NO_UPDATE,
    /** Update approved and not yet installed. */
    STATE_UPDATE_APPROVED,
    /** Update is available and pending user approval. */
    STATE_UPDATE_AVAILABLE_PENDING_APPROVAL,
    /** Update is pending approval, but the battery level is low. */
    STATE_UPDATE_AVAILABLE_LOW_BATTERY,
    /** Unknown what update is available, but camera needs wifi. */
    STATE_UPDATE_UNKNOWN_NEEDS_WIFI,
    /** Update finished. */
    STATE_UPDATE_COMPLETE,
    /** The camera cannot be updated from the app. */
    STATE_UPDATE_FEATURE_UNAVAILABLE
  }

  /**
   * Version is valid if it's a non-null non-empty string.
   */
  private static boolean isValidVersion(String version) {
    // Both null and empty strings count as no version.
    return version != null && !"".equals(version);
  }
}
