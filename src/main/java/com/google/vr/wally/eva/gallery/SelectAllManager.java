package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.MediaCollectionProvider;
import com.google.vr.wally.eva.common.MediaCollectionProvider$SelectAllDialogListener;
import com.google.vr.wally.eva.gallery.selection.MultiSelectRecyclerViewHolder;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;
import com.google.vr.wally.eva.gallery.selection.SelectionManager.SelectedMediaComparator;
import com.google.vr.wally.eva.gallery.selection.SelectionSetImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Activity helper for selecting all media items.
 *
 * <p>Because collection providers do not necessarily have the full list of items in advance, this
 * helper enumerates and selects the items upon request. Enumerating an entire collection can
 * be a time consuming process, so it is done asynchronously and wrapped in a dialog.
 */
public final class SelectAllManager {

  private final Activity activity;
  private final SelectionManager selectionManager;

  public SelectAllManager(Activity activity, SelectionManager selectionManager) {
    this.activity = activity;
    this.selectionManager = selectionManager;
  }

  /**
   * Selects all local media, after displaying a progress bar while the item list is enumerated.
   */
  public void selectAllLocalMedia(LocalContentMediaCollectionProvider provider) {
    ProgressDialog progressDialog = createProgressDialog(activity);
    new GetAllMediaTask(selectionManager,
        new WeakReference<Activity>(activity),
        progressDialog)
        .executeOnExecutor(InstanceMap.get(BackgroundExecutorProvider.class).executor,
            provider);
  }

  /**
   * Selects all remote media, after displaying a progress bar while the item list is enumerated.
   */
  public void selectAllRemoteMedia(Camera camera) {
    RemoteMediaCollectionProvider remoteProvider =
      new RemoteMediaCollectionProvider(camera, activity);
    // getAllMedia reads the cache itself, so the provider's own list updates are not needed.
    remoteProvider.dispose();
    ProgressDialog progressDialog = createProgressDialog(activity);
    new GetAllMediaTask(selectionManager,
        new WeakReference<Activity>(activity),
        progressDialog)
        .executeOnExecutor(InstanceMap.get(BackgroundExecutorProvider.class).executor,
            remoteProvider);
  }

  private static ProgressDialog createProgressDialog(Context context) {
    ProgressDialog progressDialog = new ProgressDialog(context);
    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    progressDialog.setMessage(context.getString(R.string.selecting_content));
    // The dialog closes only through the Cancel button set in onPreExecute or the dismiss in
    // onPostExecute.
    progressDialog.setCancelable(false);
    progressDialog.setCanceledOnTouchOutside(false);
    return progressDialog;
  }

  /** Fetches metadata for all media in the collection managed by the given provider. */
  public static final class GetAllMediaTask extends AsyncTask<MediaCollectionProvider, Integer,
      Void> {

    /**
     * Weak, so a running task does not keep the activity alive. If the activity is gone before
     * onPreExecute, no button or dialog timer is set up.
     */
    private final WeakReference<Activity> weakActivity;
    private Disposable showProgressBarDisposable;
    private List<EvaInternal.MediaObject> allMedia;

    public final ProgressDialog progressDialog;
    public final SelectionManager selectionManager;
    private MediaCollectionProvider$SelectAllDialogListener listener;

    GetAllMediaTask(SelectionManager selectionManager,
        WeakReference<Activity> weakActivity,
        ProgressDialog progressDialog) {
      this.selectionManager = selectionManager;
      this.weakActivity = weakActivity;
      this.progressDialog = progressDialog;
    }

    @Override
    protected void onPreExecute() {
      // Created on the main thread before doInBackground hands it to getAllMedia, which polls it
      // for cancellation.
      listener = new MediaCollectionProvider$SelectAllDialogListener(this);
      if (weakActivity.get() != null) {
        progressDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            weakActivity.get().getString(android.R.string.cancel),
            (dialog, which) -> {
              // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
              // selection is not replaced with the partial list.
              cancel(true);
              // Clears the selection and closes action mode only when action mode is open.
              if (selectionManager.actionMode != null) {
                selectionManager.clearSelection();
                selectionManager.actionMode.finish();
              }
            });

        // For very short background tasks, we don't want to display the ProgressDialog at all.
        // Show it only if the task runs for longer than some threshold like 300ms.
        showProgressBarDisposable =
            Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread())
                .subscribe(tick -> progressDialog.show());
      }
    }

    @Override
    protected Void doInBackground(MediaCollectionProvider... providers) {
      // Only the first provider is used. The call blocks this executor thread until every item is
      // fetched or the user cancels.
      allMedia = providers[0].getAllMedia(listener);
      return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
      // Replaces the whole selection with every fetched item rather than adding to it.
      EvaInternal.MediaObject[] objects =
          allMedia.toArray(new EvaInternal.MediaObject[allMedia.size()]);
      selectionManager.selection =
          new SelectionSetImpl<>(new SelectionManager.SelectedMediaComparator(), objects);
      // Refreshes the bound holders so their checked state matches the new selection.
      for (MultiSelectRecyclerViewHolder<EvaInternal.MediaObject> holder
          : selectionManager.viewHolders.values()) {
        holder.updateMultiSelectState(selectionManager.multiSelectModeActive, true, true);
      }
      selectionManager.updateActionModeTitle();
      selectionManager.updateActionMenuItemsVisibility();
      // The timer is disposed first so the dialog cannot appear after the task ends. If the task
      // took under 300 ms, the dialog was never shown.
      showProgressBarDisposable.dispose();
      progressDialog.dismiss();
    }
  }
}
