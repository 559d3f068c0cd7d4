/*
 * Takes download-service status updates as an RxJava Consumer and reflects them in a status view.
 * It hides the view when nothing is queued, and otherwise sets a title by state, the progress
 * bar's mode and value, and a subtitle with the item count. Tapping the view opens a popup whose
 * items depend on the last state accept() recorded, and each chosen item sends an action intent to
 * MediaDownloadService. accept() and the click handler share serviceState and activePopup, and
 * accept() dismisses an open popup once the queue empties. The progress value comes from a
 * TransferProgressTracker that is fed every status.
 */
package com.google.vr.wally.eva.gallery;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.libraries.material.progress.LinearIndeterminateProgressDrawable;
import com.google.android.libraries.material.progress.MaterialProgressBar;
import com.google.vr.eva.R;
import com.google.vr.wally.eva.transfer.MediaDownloadService;
import com.google.vr.wally.eva.transfer.TransferProgressTracker;
import com.google.vr.wally.eva.transfer.TransferQuantityString;
import com.google.vr180.EvaTasks$DownloadServiceStatus;

import io.reactivex.functions.Consumer;

/** Manages the UI that displays download progress. */
public final class TransferStatusViewManager implements Consumer<EvaTasks$DownloadServiceStatus> {

  public final Context context;
  public final View rootView;
  private final TextView titleTextView;
  private final TextView subtitleTextView;
  private final MaterialProgressBar progressView;
  private final TransferProgressTracker progressTracker = new TransferProgressTracker();

  /**
   * Kept so accept() can dismiss the popup when transfers finish; each tap replaces it.
   */
  public PopupMenu activePopup;

  /**
   * Null until the first accept(), so a tap before any status falls through to the active menu.
   */
  public EvaTasks$DownloadServiceStatus.State serviceState;

  public TransferStatusViewManager(View rootView) {
    this.rootView = rootView;
    this.context = rootView.getContext();

    titleTextView = rootView.findViewById(R.id.transfer_status_title);
    subtitleTextView = rootView.findViewById(R.id.transfer_status_subtitle);
    progressView = rootView.findViewById(R.id.transfer_progress);

    rootView.setOnClickListener(
        (view) -> {
          activePopup = new PopupMenu(context, rootView, Gravity.END);

          MenuInflater menuInflater = activePopup.getMenuInflater();
          if (serviceState == EvaTasks$DownloadServiceStatus.State.ERROR) {
            menuInflater.inflate(R.menu.transfer_status_error_menu, activePopup.getMenu());
          } else if (serviceState == EvaTasks$DownloadServiceStatus.State.PAUSED) {
            menuInflater.inflate(R.menu.transfer_status_paused_menu, activePopup.getMenu());
          } else {
            menuInflater.inflate(R.menu.transfer_status_active_menu, activePopup.getMenu());
          }

          activePopup.setOnMenuItemClickListener(
              (menuItem) -> {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_cancel) {
                  sendServiceIntent("COM_GOOGLE_VR_WALLY_EVA_CANCEL");
                } else if (itemId == R.id.action_pause) {
                  sendServiceIntent("COM_GOOGLE_VR_WALLY_EVA_PAUSE");
                } else if (itemId == R.id.action_resume) {
                  sendServiceIntent("COM_GOOGLE_VR_WALLY_EVA_RESUME");
                } else if (itemId == R.id.action_retry) {
                  sendServiceIntent("COM_GOOGLE_VR_WALLY_EVA_RETRY");
                } else {
                  // Returning false leaves unknown items unhandled; the recognised actions return
                  // true to mark the click consumed.
                  return false;
                }
                return true;
              });
          activePopup.show();
        });
  }

  @Override
  public void accept(EvaTasks$DownloadServiceStatus status) {
    // The state is recorded before any view logic so the next tap builds the matching menu.
    this.serviceState = status.getState();
    // The tracker is fed even when the view will be hidden, so its progress stays continuous
    // across updates.
    progressTracker.updateProgress(status);

    boolean hasTransfers = status.getQueuedTasksCount() != 0;
    if (!hasTransfers) {
      rootView.setVisibility(View.GONE);
      if (activePopup != null) {
        activePopup.dismiss();
        activePopup = null;
      }
    } else {
      rootView.setVisibility(View.VISIBLE);

      String title = "";
      switch (status.getState()) {
        case ERROR:
          title = context.getString(R.string.download_task_error);
          progressView.hide();
          break;
        case PAUSED:
          title = context.getString(R.string.download_task_paused);
          progressView.hide();
          break;
        // Covers ACTIVE and every other non-error, non-paused state; the plural resource is chosen
        // from whether the status holds photos, videos or both.
        default:
          title =
              TransferQuantityString.getQuantityString(
                  context,
                  status,
                  R.plurals.transfer_progress_title_photos_only,
                  R.plurals.transfer_progress_title_videos_only,
                  R.plurals.transfer_progress_title_photos_and_videos);
          progressView.show();
      }
      titleTextView.setText(title);

      // Only ACTIVE shows determinate progress. Other states go indeterminate, which for ERROR and
      // PAUSED happens behind the hidden bar.
      if (status.getState() == EvaTasks$DownloadServiceStatus.State.ACTIVE) {
        if (progressView.isIndeterminate()) {
          // Switch to determinate mode once the indeterminate animation finishes, if supported.
          if (progressView.determinateProgressStyle == 1) {
            LinearIndeterminateProgressDrawable indeterminateDrawable =
                (LinearIndeterminateProgressDrawable) progressView.getIndeterminateDrawable();
            // The bar is marked as mid-transition, and the runnable switches it to determinate
            // when the current indeterminate animation cycle ends, avoiding a visual jump.
            progressView.doingSmoothTransition = true;
            indeterminateDrawable.runAtAnimationEndRunnable =
                () ->
                    progressView.finishSmoothTransition(
                        indeterminateDrawable);
          } else {
            // Without a compatible drawable the smooth path is skipped and the bar switches to
            // determinate at once.
            Log.w(
                MaterialProgressBar.TAG,
                "Attempted to set indeterminate smoothly with incompatible drawable types");
            progressView.setIndeterminate(false);
          }
        }
        // The tracker's fraction is scaled to a percentage and truncated by the cast; for example,
        // 0.425 becomes 42.5 and then 42.
        progressView.setProgress((int) (progressTracker.progress * 100.0));
      } else {
        progressView.setIndeterminate(true);
      }

      String progressLabel =
          TransferQuantityString.getQuantityString(
              context,
              status,
              R.plurals.transfer_label_photos_only,
              R.plurals.transfer_label_videos_only,
              R.plurals.transfer_label_photos_and_videos);
      subtitleTextView.setText(progressLabel);
    }
  }

  /**
   * The service receives the action string through startService and handles cancel, pause, resume
   * or retry.
   */
  final void sendServiceIntent(String action) {
    Intent intent = new Intent(context, MediaDownloadService.class);
    intent.setAction(action);
    context.startService(intent);
  }
}
