package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;

import com.google.vr.eva.R;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.transfer.DownloadStatusProvider;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.EvaTasks$DownloadServiceStatus;
import com.google.vr180.common.logging.Log;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.List;

/**
 * A helper class for showing a delete confirmation dialog for a list of items.
 * The dialog presented to the user will be customized to reflect the set of
 * items included in the selection.
 */
public final class ConfirmDeleteDialogHelper {

  public final Activity activity;
  public final ConfirmDeleteDialogHelper$DeleteAction deleteAction;

  public ConfirmDeleteDialogHelper(Activity activity, ConfirmDeleteDialogHelper$DeleteAction deleteAction) {
    this.activity = activity;
    this.deleteAction = deleteAction;
  }

  /**
   * Shows a confirmation dialog to the user asking for confirmation to delete
   * the specified items.
   *
   * @param items The set of selected Uris to operate on.
   * @return an Observable<Boolean> which will be notified of whether the
   * operation was completed or cancelled by the user. The result will be
   * true if items were successfully deleted, or false if the user
   * cancelled the operation.
   *
   */
  public final Observable<Boolean> confirmAndDelete(final List<Uri> items) {
    // Only subscribers present when a button is tapped receive the result, so callers must
    // subscribe right away. Nothing here completes the subject, and a failed delete emits nothing.
    PublishSubject<Boolean> result = PublishSubject.create();
    boolean hasLocalItems = false;
    boolean hasRemoteItems = false;

    for (Uri uri : items) {
      if (ClockSkewProvider$Unknown.isRemoteUri(uri)) {
        hasRemoteItems = true;
      } else {
        hasLocalItems = true;
      }
    }

    // A mixed selection keeps the generic title. So does an empty list, where both flags stay
    // false and the count is 0.
    int titleResId = R.plurals.delete_confirm_title;
    if (hasLocalItems && !hasRemoteItems) {
      titleResId = R.plurals.delete_confirm_title_local;
    } else if (hasRemoteItems && !hasLocalItems) {
      titleResId = R.plurals.delete_confirm_title_camera;
    }

    // The count is passed twice: once to pick the plural form and once as the format argument,
    // e.g. 3 selects "other" and fills in "3".
    String title = activity.getResources().getQuantityString(
            titleResId, items.size(), items.size());

    // Only camera items with a queued download can make this true; local items never do.
    boolean hasTransferringItems = hasTransferringItems(items);
    int messageResId = hasTransferringItems
            ? R.plurals.delete_confirm_transferring_message
            : R.plurals.delete_confirm_message;
    // The message takes no format arguments, so the count only selects the plural form.
    String message = activity.getResources().getQuantityString(messageResId, items.size());

    new AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.delete_confirm_button,
                    (dialogInterface, i) -> {
                      // DeleteAction blocks, so it runs on the background executor. This means
                      // result.onNext(true) is delivered on that executor's thread, not the main
                      // thread.
                      InstanceMap.get(BackgroundExecutorProvider.class).executor.execute(() -> {
                        try {
                          deleteAction.delete(items);
                          result.onNext(true);
                        } catch (IOException e) {
                          Log.e("ConfirmDeleteDialogHelper", "Unable to delete item.", e);
                          activity.runOnUiThread(() -> {
                            try {
                              new AlertDialog.Builder(
                                      activity)
                                      .setMessage(R.string.camera_connection_error)
                                      .show();
                            } catch (Exception alertException) {
                              // Failed to show failure error message.
                              Log.e("ConfirmDeleteDialogHelper",
                                      "Unable to show failure error message.", alertException);
                            }
                          });
                        }
                      });
                    })
            .setNegativeButton(R.string.action_cancel,
                    (dialogInterface, i) -> result.onNext(false))
            .create().show();

    return result;
  }

  private boolean hasTransferringItems(final List<Uri> items) {
    EvaTasks$DownloadServiceStatus downloadServiceStatus =
            InstanceMap.get(DownloadStatusProvider.class).getStatus();
    // With no download status available, nothing is treated as transferring.
    if (downloadServiceStatus == null) {
      return false;
    }
    for (Uri uri : items) {
      if (ClockSkewProvider$Unknown.isRemoteUri(uri)) {
        CameraApi$Media media = ClockSkewProvider$Unknown.getMedia(uri);
        String downloadPath = ClockSkewProvider$Unknown.getDownloadPath(media);
        // Queued tasks are keyed by download path. DeleteAction uses the same key to find the task
        // id to cancel.
        if (downloadServiceStatus.getQueuedTasksMap().containsKey(downloadPath)) {
          return true;
        }
      }
    }
    return false;
  }
}
