package com.google.vr.wally.eva.transfer;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.format.Formatter;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.Platforms;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.EvaTasks$DownloadServiceStatus.State;

import io.reactivex.disposables.Disposable;

/**
 * Manages the progress notification that is posted when downloading files from the camera.
 */
public final class TransferNotificationManager implements AutoCloseable{
  /**
   * Single ID, so every notify() replaces the same notification and cancel() removes it.
   */
  private static final int DOWNLOAD_SERVICE_NOTIFICATION_ID = 1;

  public final Context context;
  public final NotificationManagerCompat notificationManager;
  /** Tracks progress across multiple downloads. */
  public final TransferProgressTracker progressTracker = new TransferProgressTracker();

  private final Disposable serviceStatusSubscription;

  /**
   * Written by the status callback and by cancelProgressNotification(), which close() also
   * reaches.
   */
  public volatile boolean progressNotificationShowing = false;
  public NotificationCompat.Builder progressNotificationBuilder;

  /**
   * Starts at UNSPECIFIED, so the first status with any other state rebuilds the builder with that
   * state's actions.
   */
  public State downloadState = State.UNSPECIFIED;
  // Completed transfer counters, reset once the download queue is empty.
  public int completedPhotoCount = 0;
  public int completedVideoCount = 0;

  @SuppressLint("NewApi")
  public TransferNotificationManager(Context context) {
    this.context = context;
    notificationManager = NotificationManagerCompat.from(context);

    // Provide a low importance channel for displaying transfer progress.
    if (Platforms.FEATURE_NOTIFICATION_CHANNELS.isCallable()) {
      // The channel ID must match the one passed to the builder in
      // recreateProgressNotificationBuilder().
      NotificationChannel transferChannel =
          new NotificationChannel(
              "vr180_transfer",
              context.getString(R.string.transfer_notification_channel),
              NotificationManager.IMPORTANCE_LOW); // Show as silent in the notification drawer.
      NotificationManager notificationManager =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      notificationManager.createNotificationChannel(transferChannel);
    }

    // Create the download notification.
    recreateProgressNotificationBuilder();

    // Kept so close() can dispose it; until then each status change reposts the notification.
    serviceStatusSubscription =
        InstanceMap.get(DownloadStatusProvider.class)
            .onStatusChanged()
            .subscribe(
                (EvaTasks$DownloadServiceStatus status) -> {
                  // Update content actions if the state changes.
                  if (downloadState != status.getState()) {
                    // A rebuilt builder drops the title, progress and content of the old one, so
                    // everything after this sets them again.
                    downloadState = status.getState();
                    recreateProgressNotificationBuilder();
                  }

                  // If this is the first update for this transfer, reset this notification so we
                  // don't reuse left over from the last transfer.
                  if (!progressNotificationShowing) {
                    // Max 1000 matches the scale used for the progress bar below.
                    progressNotificationBuilder
                        .setWhen(System.currentTimeMillis())
                        .setProgress(1_000, 0, false)
                        .setContentInfo("");
                  }

                  if (status.getQueuedTasksCount() == 0) {
                    // All queued downloads have been processed: hide the progress notification and
                    // reset the task counters.
                    completedPhotoCount = 0;
                    completedVideoCount = 0;
                    // Also clears progressNotificationShowing, so the next transfer's first update
                    // resets its time and progress.
                    cancelProgressNotification();
                    return;
                  }

                  // Show an error message and description.
                  if (downloadState == State.ERROR) {
                    // TODO: For errors related to SD Cards and storage, there should
                    // be a system dialog with directions on how to resolve. For network errors we
                    // should show it here with a "tap for wifi/mobile settings" action.
                    progressNotificationBuilder
                        .setTicker(status.getError())
                        .setContentTitle(status.getError());
                    // The error path leaves the tracker and progress bar at their last values.
                    progressNotificationShowing = true;
                    notificationManager.notify(
                        DOWNLOAD_SERVICE_NOTIFICATION_ID, progressNotificationBuilder.build());
                    return;
                  }

                  progressNotificationBuilder.setContentTitle(
                      TransferQuantityString.getQuantityString(
                          context,
                          status,
                          R.plurals.transfer_progress_photos_only,
                          R.plurals.transfer_progress_videos_only,
                          R.plurals.transfer_progress_photos_and_videos));

                  // Must run before the bar reads the tracker. Example: progress 0.4275 gives 427
                  // of 1000 on the bar and 42 in the text, because the casts truncate.
                  progressTracker.updateProgress(status);

                  // Set the progress bar update the track information.
                  progressNotificationBuilder
                      .setProgress(1_000, (int) (progressTracker.progress * 1_000), false)
                      .setContentInfo(
                          context.getString(
                              R.string.transfer_progress_info,
                              (int) (progressTracker.progress * 100),
                              Formatter.formatShortFileSize(
                                  context, progressTracker.downloadedBytes),
                              Formatter.formatShortFileSize(
                                  context, progressTracker.totalDownloadSize)))
                      .setOngoing(true);

                  // If progress is indeterminate don't show remaining time.
                  if (status.hasEstimatedRemainingSeconds()) {
                    // Stays empty when seconds is 0, which clears any earlier remaining time text.
                    String remainingTime = "";
                    int seconds = status.getEstimatedRemainingSeconds();
                    // Display seconds for up to 60 seconds remaining; display minutes
                    // otherwise.
                    if (seconds != 0) {
                      // 125 seconds shows as 2 minutes, since integer division truncates; exactly
                      // 60 still shows as seconds.
                      if (seconds > 60) {
                        int minutes = seconds / 60;
                        remainingTime =
                            context
                                .getResources()
                                .getQuantityString(
                                    R.plurals.remaining_duration_minutes, minutes, minutes);
                      } else {
                        remainingTime =
                            context
                                .getResources()
                                .getQuantityString(
                                    R.plurals.remaining_duration_seconds, seconds, seconds);
                      }
                    }
                    progressNotificationBuilder.setContentText(remainingTime);
                  }

                  notificationManager.notify(
                      DOWNLOAD_SERVICE_NOTIFICATION_ID, progressNotificationBuilder.build());

                  // Marks the notification as shown, so later updates keep their start time
                  // instead of resetting it.
                  progressNotificationShowing = true;
                  notificationManager.notify(
                      DOWNLOAD_SERVICE_NOTIFICATION_ID, progressNotificationBuilder.build());
                });
  }

  /**
   * Cancels the progress notification for when downloads have completed or been cancelled and
   * unsubscribes from the download service status stream.
   */
  @Override
  public void close() {
    // Dispose stops further callbacks, which would otherwise post the notification again.
    cancelProgressNotification();
    serviceStatusSubscription.dispose();
  }

  /** Cancels the progress notification. */
  public void cancelProgressNotification() {
    progressNotificationShowing = false;
    notificationManager.cancel(DOWNLOAD_SERVICE_NOTIFICATION_ID);
  }

  /**
   * Recreates the notification builder overwriting previous content based on the current state. Some
   * actions are only available for certain states.
   */
  void recreateProgressNotificationBuilder() {
    // Same channel ID as the one created in the constructor.
    progressNotificationBuilder =
        new NotificationCompat.Builder(context, "vr180_transfer")
            .setSmallIcon(R.drawable.ic_notification_white)
            .setColor(context.getResources().getColor(R.color.primary));

    // The available actions depend on the state's position in the State enum.
    switch (downloadState.ordinal()) {
      case 2:
      case 3:
      case 5:
        progressNotificationBuilder.addAction(
            R.drawable.quantum_ic_pause_circle_filled_grey600_24,
            context.getString(R.string.download_action_pause),
            getServiceActionIntent("COM_GOOGLE_VR_WALLY_EVA_PAUSE"));
        break;

      case 1:
        progressNotificationBuilder.addAction(
            R.drawable.quantum_ic_pause_grey600_24,
            context.getString(R.string.download_action_resume),
            getServiceActionIntent("COM_GOOGLE_VR_WALLY_EVA_RESUME"));
        break;

      case 4:
        progressNotificationBuilder.addAction(
            R.drawable.quantum_ic_refresh_grey600_24,
            context.getString(R.string.download_action_retry),
            getServiceActionIntent("COM_GOOGLE_VR_WALLY_EVA_RETRY"));
        break;

      default:
        break;
    }

    // Cancel is added in every state, after any state-specific action.
    progressNotificationBuilder.addAction(
        R.drawable.quantum_ic_cancel_grey600_24,
        context.getString(R.string.download_action_cancel),
        getServiceActionIntent("COM_GOOGLE_VR_WALLY_EVA_CANCEL"));
  }

  /**
   * Returns an intent that triggers the download service with the provided download
   * action.
   */
  private PendingIntent getServiceActionIntent(String action) {
    // An explicit intent for MediaDownloadService; the action string picks the operation.
    Intent downloadServiceAction = new Intent(context, MediaDownloadService.class);
    downloadServiceAction.setAction(action);
    // Intents that differ only in action are not equal to each other, so each action gets its own
    // PendingIntent even with request code 0.
    return PendingIntent.getService(
        context,
        // No request code. There is only one option per service action.
        0,
        downloadServiceAction,
        // No flags.
        0);
  }
}
