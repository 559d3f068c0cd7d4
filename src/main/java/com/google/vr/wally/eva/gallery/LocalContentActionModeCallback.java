/*
 * Drives the multi-select action mode for local media. It inflates the delete menu without the
 * view entry and handles select all, delete and view clicks. Delete turns the selected items into
 * URIs and asks for confirmation. After a successful delete it refreshes the adapter and ends the
 * action mode on the main thread.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal.MediaObject;
import com.google.vr.wally.eva.communication.bluetooth.BluetoothApiEndpointFactory;
import com.google.vr.wally.eva.gallery.selection.ReadableSelectionSet;
import com.google.vr.wally.eva.gallery.selection.SelectionActionModeCallback;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public final class LocalContentActionModeCallback implements
    SelectionActionModeCallback<MediaObject> {

  private final Activity activity;
  public final LocalContentCursorAdapter adapter;

  public LocalContentActionModeCallback(LocalContentCursorAdapter adapter, Activity activity) {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(R.menu.multiselect_delete_menu, menu);
    // The view entry is dropped from this menu, so the shared menu shows only the remaining
    // actions here.
    menu.removeItem(R.id.action_view);
    return true;
  }

  @Override
  public boolean onActionItemClicked(final ActionMode mode, MenuItem item,
      ReadableSelectionSet<MediaObject> selectedIdsSet, SelectionManager selectionManager) {
    if (item.getItemId() == R.id.action_select_all) {
      LocalContentMediaCollectionProvider provider =
          new LocalContentMediaCollectionProvider(activity);
      // Selects every local item the provider lists, not just the visible rows.
      SelectAllManager selectAll = new SelectAllManager(activity, selectionManager);
      selectAll.selectAllLocalMedia(provider);
      return true;
    }

    if (item.getItemId() == R.id.action_delete) {
      ConfirmDeleteDialogHelper dialogHelper = new ConfirmDeleteDialogHelper(
          activity, new ConfirmDeleteDialogHelper$DeleteAction(activity));

      List<Uri> uris = new ArrayList<Uri>();
      for (MediaObject item_id : selectedIdsSet.getItems()) {
        uris.add(Uri.parse(item_id.getUri()));
      }

      // The Observable emits whether the confirmed deletion succeeded; a declined or failed delete
      // leaves the selection and mode as they are.
      Observable<Boolean> disposable = dialogHelper.confirmAndDelete(uris);

      // Results are observed on the main thread because notifying the adapter and finishing the
      // mode touch the UI.
      disposable.observeOn(
              AndroidSchedulers.mainThread())
          .subscribe(successfullyDeleted -> {
            if (successfullyDeleted) {
              adapter.notifyDataSetChanged();
              if (mode != null) {
                mode.finish();
              }
            }
          });
      return true;
    }

    if (item.getItemId() == R.id.action_view) {
      BluetoothApiEndpointFactory.viewSelection(
          activity, selectedIdsSet);
      return true;
    }

    // Returning false reports the item as unhandled.
    return false;
  }
}
