/*
 * Takes each backup state emitted for the current media item, stores it on the activity and turns
 * it into user feedback. An in-progress state shows an uploading message. A manually queued state
 * shows a queued message whose reason is read from the camera's cached status. An error state
 * shows a snackbar whose retry action sends a BACKUP_RETRY_FAILURES extensions request to the
 * camera on the shared background executor at high priority, logging failures instead of
 * rethrowing them. Every state, matched or not, ends by asking the activity to prepare its options
 * menu again.
 */
package com.google.vr.wally.eva;

import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.material.snackbar.Snackbar;
import com.google.protobuf.ExtensionLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.CameraApiClient;
import com.google.vr.wally.eva.camera.CameraApiClient$DaydreamCameraException;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PrioritizedThreadPoolExecutor;
import com.google.vr180.CameraApi$CameraApiRequest;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.CameraBackupApi$CameraBackupState;
import com.google.vr180.common.logging.Log;

import io.reactivex.functions.Consumer;

import java.io.IOException;

/** Reacts to backup state changes of the current media item. */
final class FlatViewerActivity$$Lambda$21 implements Consumer {
  /**
   * Set once in the constructor; its backupState field, camera and snackbar helpers are what this
   * consumer reads and writes.
   */
  private final FlatViewerActivity activity;

  FlatViewerActivity$$Lambda$21(FlatViewerActivity flatViewerActivity) {
    this.activity = flatViewerActivity;
  }

  @Override
  public final void accept(Object obj) {
    FlatViewerActivity flatViewerActivity = this.activity;
    // The cast assumes the stream emits only BackupState values; any other type throws
    // ClassCastException here, before backupState is touched.
    CameraBackupApi.BackupState state = (CameraBackupApi.BackupState) obj;
    // Stored before any branching, so the field holds the latest state even for states that show
    // no snackbar.
    flatViewerActivity.backupState = state;
    if (state == CameraBackupApi.BackupState.BACKUP_IN_PROGRESS) {
      flatViewerActivity.showBackupStateSnackbar(
          flatViewerActivity.getString(R.string.backup_state_snackbar_uploading));
    }

    // Display a snackbar to show the reason why backup is paused.
    else if (state == CameraBackupApi.BackupState.BACKUP_MANUALLY_QUEUED) {
      // Every branch of the chain below overwrites this before it is used in the message.
      String pauseReason = "";

      // Read the backup status extension of the cached camera status.
      CameraBackupApi.BackupStatus backupStatus =
          flatViewerActivity.camera.getCachedCameraStatus().getExtension(CameraBackupApi.backupStatus);
      // The reason comes from the camera's cached status, not from the emitted state, so it
      // reflects whatever status was last cached.
      CameraBackupApi$CameraBackupState proto = backupStatus.getCameraBackupState();
      if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_UNAUTHORIZED) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_authorized);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_WIFI_NOT_CONFIGURED) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_wifi_configured);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_WIFI_UNAVAILABLE) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_wifi_available);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_BATTERY_TOO_LOW) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_battery_charged);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_CAMERA_OVERHEATED) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_camera_cools);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_RECORDING) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_done_recording);
      } else if (proto == CameraBackupApi$CameraBackupState.CAMERA_BACKUP_STATE_QUOTA_ERROR) {
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_quota_exists);
      } else {
        // Any camera state not listed above falls back to the generic reason.
        pauseReason = flatViewerActivity.getString(R.string.backup_paused_until_default);
      }

      // Show the pause reason in a snackbar.
      flatViewerActivity.showBackupStateSnackbar(
          flatViewerActivity.getString(R.string.backup_state_snackbar_queued, pauseReason));
    } else if (state == CameraBackupApi.BackupState.BACKUP_ERROR) {
      // Show a snackbar containing an action to retry backup.
      Snackbar.make(
              flatViewerActivity.findViewById(R.id.snackbar_position),
              flatViewerActivity.getString(R.string.backup_state_snackbar_retry),
              Snackbar.LENGTH_LONG)
          .setAction(
              R.string.action_retry_backup,
              view -> {
                // The click handler only queues the work; the camera request runs on the
                // background executor, not on the thread that handled the click.
                InstanceMap.get(BackgroundExecutorProvider.class)
                    .executor
                    .execute(
                        () -> {
                          try {
                            // The camera is read when the retry runs, not when the snackbar was
                            // shown, so it uses whichever camera the activity holds at that
                            // moment.
                            CameraApiClient apiClient = flatViewerActivity.camera.getApiClient();
                            CameraApi$CameraApiRequest request =
                                    (CameraApi$CameraApiRequest.newBuilder()
                                                .setType(
                                                    CameraApi$CameraApiRequest.RequestType.EXTENSIONS)
                                                .setExtension(
                                                    CameraBackupApi.backupRequest,
                                                        CameraBackupApi.BackupRequest.newBuilder()
                                                            .setBackupRequestType(
                                                                CameraBackupApi.BackupRequest
                                                                    .BackupRequestType
                                                                    .BACKUP_RETRY_FAILURES)
                                                            .build()))
                                        .setHeader(
                                            apiClient.createRequestHeader(
                                                CameraApiClient.TimestampRequirement.REQUIRED))
                                        .build();
                            // A failing response status or transport error surfaces as one of the
                            // two exceptions caught below.
                            CameraApiClient.checkResponseStatus(
                                request,
                                apiClient.endpoint.doRequest(
                                    request, PrioritizedThreadPoolExecutor.Priority.PRIORITY_HIGH));
                          } catch (CameraApiClient$DaydreamCameraException | IOException e) {
                            // Failures are only logged; the user gets no further snackbar.
                            Log.e(
                                "FlatViewerActivity",
                                "Could not retry backing up the file " + e);
                          }
                        });
              })
          .show();
    }
    // Runs for every emitted state, including ones that matched no branch above.
    flatViewerActivity.invalidateOptionsMenu();
  }
}
