/*
 * Runs the contextual action bar shown while media stored on a camera is multi-selected. It builds
 * the menu, then sends each tapped action to its handler for the current selection. Select-all
 * runs even with nothing selected, while every other action needs at least one item. Delete and
 * backup pass the selection to helpers. Download chains a permission check, a Wi-Fi check and a
 * selection check before it queues tasks on a background executor. Create-album packs media ids
 * and a count of items not yet backed up into dialog arguments.
 */
package com.google.vr.wally.eva.gallery;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.common.collect.Lists;
import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal.MediaObject;
import com.google.vr.wally.eva.backup.BackupUtil;
import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.camera.ClockSkewProvider$Unknown;
import com.google.vr.wally.eva.common.BackgroundExecutorProvider;
import com.google.vr.wally.eva.common.InstanceMap;
import com.google.vr.wally.eva.common.PermissionRequestResultDispatcher;
import com.google.vr.wally.eva.common.ViewStateFader$1;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.gallery.selection.ReadableSelectionSet;
import com.google.vr.wally.eva.gallery.selection.SelectionActionModeCallback;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;
import com.google.vr.wally.eva.transfer.DownloadTaskFactory;
import com.google.vr.wally.eva.transfer.DownloadTaskManager;
import com.google.vr.wally.eva.transfer.MediaDownloadService;
import com.google.vr180.CameraApi$Media;
import com.google.vr180.CameraBackupApi;
import com.google.vr180.common.logging.Log;
import com.google.vr180.common.logging.Logger;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableConcatArray;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;

import java.util.ArrayList;
import java.util.List;

/** Handles contextual action mode for the camera media. */
public final class CameraMediaActionModeCallback
    implements SelectionActionModeCallback<MediaObject> {

  /**
   * The activity hosts dialogs, permission requests and download resumption, and the camera
   * supplies the id stamped on download tasks and the authorization that gates backup.
   */
  public final AppCompatActivity activity;
  public final Camera camera;

  public CameraMediaActionModeCallback(AppCompatActivity activity, Camera camera) {
    this.activity = activity;
    this.camera = camera;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(R.menu.camera_media_multiselect_menu, menu);
    // Backup is offered only when the camera is authorized for it, while view and create-album are
    // removed from this menu unconditionally.
    if (!BackupUtil.isBackupAuthorized(camera)) {
      menu.removeItem(R.id.action_backup);
    }
    menu.removeItem(R.id.action_view);
    menu.removeItem(R.id.action_create_album);
    return true;
  }

  @Override
  public boolean onActionItemClicked(
      ActionMode mode,
      MenuItem item,
      ReadableSelectionSet<MediaObject> selectedItems,
      SelectionManager selectionManager) {
    // This is checked before the empty-selection guard so that select-all still works when nothing
    // is selected yet.
    if (item.getItemId() == R.id.action_select_all) {
      new SelectAllManager(activity, selectionManager).selectAllRemoteMedia(camera);
      return true;
    }

    // Returning false for every other action on an empty selection leaves the action mode open and
    // does nothing.
    if (selectedItems.size() == 0) {
      return false;
    }

    if (item.getItemId() == R.id.action_delete) {
      ConfirmDeleteDialogHelper deleteHelper =
          new ConfirmDeleteDialogHelper(
              activity, new ConfirmDeleteDialogHelper$DeleteAction(activity));
      // Each item's string URI is parsed, so the confirmation helper receives one Uri per selected
      // item, in selection order.
      List<Uri> uris = new ArrayList<>();
      for (MediaObject mediaObject : selectedItems.getItems()) {
        uris.add(Uri.parse(mediaObject.getUri()));
      }
      deleteHelper.confirmAndDelete(uris);
      // The mode ends as soon as the dialog is requested, without waiting for the user's answer.
      mode.finish();
      return true;
    }
    if (item.getItemId() == R.id.action_download) {
      DownloadPrerequisitesChecker checker = new DownloadPrerequisitesChecker(activity);
      // Waits for the storage permission, requesting it if it is missing.
      Completable permissionCheck;
      // With the permission already held, an empty completable finishes at once; otherwise the
      // first filtered permission result is taken (index 0, no default) and handed to the checker
      // before the chain continues.
      if (ClockSkewProvider$Unknown.hasStoragePermission(checker.activity)) {
        permissionCheck = RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
      } else {
        Observable permissionResults =
            InstanceMap.get(PermissionRequestResultDispatcher.class)
                .permissionResultsObservable
                .filter(DownloadPrerequisitesChecker$$Lambda$0.$instance);
        permissionCheck =
            RxJavaPlugins.onAssembly(
                    new ObservableElementAtSingle(permissionResults, 0L, null))
                .doOnSuccess(new DownloadPrerequisitesChecker$$Lambda$1(checker))
                .toCompletable();
        ClockSkewProvider$Unknown.requestStoragePermission(checker.activity);
      }
      Completable wifiCheck =
          Completable.create(
              new ViewStateFader$1(checker.activity, R.string.enable_wifi_message_download));
      ObjectHelper.requireNonNull(wifiCheck, "other is null");
      // The concat subscribes to its sources in order, so the Wi-Fi check starts only after the
      // permission step completes, and an error in either stops the chain.
      CompletableSource[] prerequisites = {permissionCheck, wifiCheck};
      ObjectHelper.requireNonNull(prerequisites, "sources is null");
      Completable prerequisitesCheck =
          RxJavaPlugins.onAssembly(new CompletableConcatArray(prerequisites));
      // The selection check runs only after both prerequisites complete, because it is the second
      // source of this concat.
      Completable selectionCheck =
          Completable.create(new DownloadPrerequisitesChecker$$Lambda$2(checker, selectedItems));
      ObjectHelper.requireNonNull(selectionCheck, "other is null");
      CompletableSource[] steps = {prerequisitesCheck, selectionCheck};
      ObjectHelper.requireNonNull(steps, "sources is null");
      // On success the inserts move to the background executor: one task per selected item, keyed
      // by this camera's id, followed by a single resumeDownloads call. On error nothing is queued
      // and the throwable is logged at verbose level to every registered logger.
      RxJavaPlugins.onAssembly(new CompletableConcatArray(steps))
          .subscribe(
              () ->
                  InstanceMap.get(BackgroundExecutorProvider.class)
                      .executor
                      .execute(
                          () -> {
                            DownloadTaskManager downloadTaskManager =
                                InstanceMap.get(DownloadTaskManager.class);
                            for (MediaObject item1 : selectedItems.getItems()) {
                              downloadTaskManager.insert(
                                  DownloadTaskFactory.createTask(camera.getId(), item1.getMedia()));
                            }
                            MediaDownloadService.resumeDownloads(activity);
                          }),
              t -> {
                for (Logger logger : Log.loggers) {
                  logger.v(Log.tag, "CameraMediaActionModeCallback: Unable to download", t);
                }
              });
      // The mode finishes right away, while the checks may still be pending; the lambdas keep
      // their own reference to selectedItems.
      mode.finish();
      return true;
    }
    if (item.getItemId() == R.id.action_backup) {
      // Lists.transform passes a view that maps each MediaObject to its Media, rather than a
      // copied list.
      BackupUtil.backupMediaItems(
          activity,
          camera,
          Lists.transform(
              selectedItems.getItems(),
              mediaObject -> {
                return mediaObject.getMedia();
              }));
      mode.finish();
      return true;
    }
    if (item.getItemId() == R.id.action_view) {
      // This action does not call finish, so the selection stays active.
      BluetoothApiEndpointFactory.viewSelection(activity, selectedItems);
      return true;
    }
    if (item.getItemId() == R.id.action_create_album) {
      List<String> photosMediaIds = new ArrayList<>();
      int numItemsNotBackedUp = 0;
      // Ids are collected in selection order, one per item.
      for (MediaObject mediaObject : selectedItems.getItems()) {
        CameraApi$Media media = mediaObject.getMedia();
        String id = media.getExtension(CameraBackupApi.photosMediaId);
        photosMediaIds.add(id);
      }
      // Every item whose state is anything other than BACKUP_COMPLETE counts, so selecting three
      // items with one backed up gives 2.
      for (MediaObject mediaObject : selectedItems.getItems()) {
        CameraApi$Media media = mediaObject.getMedia();
        CameraBackupApi.BackupState backupState = media.getExtension(CameraBackupApi.backupState);
        if (backupState != CameraBackupApi.BackupState.BACKUP_COMPLETE) {
          numItemsNotBackedUp++;
        }
      }
      CreateAlbumDialog dialog = new CreateAlbumDialog();
      Bundle args = new Bundle();
      // The ids are copied into an ArrayList because the Bundle setter takes that type.
      args.putStringArrayList("photosMediaIds", new ArrayList<>(photosMediaIds));
      args.putInt("numItemsNotBackedUp", numItemsNotBackedUp);
      dialog.setArguments(args);
      dialog.show(activity.getSupportFragmentManager(), "CreateAlbumDialog");
      mode.finish();
      return true;
    }
    // Item ids not handled above return false.
    return false;
  }
}
