/*
 * Provides action-mode behaviour for gallery multi-selection, with a delete action and a view
 * action that opens the selected media in FlatViewerActivity. For delete, the selection is turned
 * into URIs and the user is asked to confirm through ConfirmDeleteDialogHelper. On the main
 * thread, the outcome is then passed to onDeleteConfirm, which refreshes the adapter and ends the
 * action mode. The static viewSelection builds and launches the viewer intents and can also be
 * called on its own.
 */
package com.google.vr.wally.eva.gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.common.base.Preconditions;
import com.google.vr.eva.R;
import com.google.vr180.CameraApi$Media;
import com.google.vr.wally.EvaInternal;
import com.google.vr180.common.media.MediaStoreUtil;
import com.google.vr.wally.eva.FlatViewerActivity;
import com.google.vr.wally.eva.gallery.selection.DragSelectionTouchListener$1;
import com.google.vr.wally.eva.gallery.selection.ReadableSelectionSet;
import com.google.vr.wally.eva.gallery.selection.SelectionActionModeCallback;
import com.google.vr.wally.eva.gallery.selection.SelectionManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Helper to launch a viewer for the current set of selected items.
 * Provides a {@link SelectionActionModeCallback} implementation.
 */
public class ViewSelectionHelper implements SelectionActionModeCallback {
  public final Activity activity;
  public final LocalContentCursorAdapter adapter;

  /**
   * checkState throws IllegalStateException on an empty selection, since the first intent is read
   * unconditionally below.
   */
  public static void viewSelection(
      Activity activity, ReadableSelectionSet<EvaInternal.MediaObject> selection) {
    Preconditions.checkState(selection.size() > 0);
    ArrayList<Intent> intents = new ArrayList<>();
    // Build one viewer intent per selected media item.
    for (int i = 0; i < selection.getItems().size(); ++i) {
      EvaInternal.MediaObject mediaObject = selection.getItems().get(i);
      Uri uri = Uri.parse(mediaObject.uri_);
      // A media object without media data falls back to the default instance's filename to derive
      // the mime type.
      String mimetype =
          MediaStoreUtil.getMimeType((mediaObject.media_ == null ? CameraApi$Media.DEFAULT_INSTANCE : mediaObject.media_).filename_);
      Intent intent = new Intent(activity, FlatViewerActivity.class);
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, mimetype);
      // CONTENT_POSITION records each item's index in the selection, so the third selected item
      // gets 2.
      intent.putExtra("CONTENT_POSITION", i);
      intents.add(intent);
    }
    // Launch the first item, carrying the full list of intents.
    Intent intent = new Intent(intents.get(0));
    intent.setAction(Intent.ACTION_VIEW);
    intent.putExtra("URI_LIST", intents);
    activity.startActivity(intent);
  }

  /**
   * @param adapter adapter of the media being selected.
   * @param activity activity owner.
   */
  public ViewSelectionHelper(LocalContentCursorAdapter adapter, Activity activity) {
    this.adapter = adapter;
    this.activity = activity;
  }

  @Override
  public boolean onCreateActionMode(ActionMode mode, Menu menu) {
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(R.menu.multiselect_delete_menu, menu);
    // The view action from the shared menu resource is hidden, so delete is the visible action.
    menu.findItem(R.id.action_view).setVisible(false);
    return true;
  }

  @Override
  public boolean onActionItemClicked(
      ActionMode mode,
      MenuItem item,
      ReadableSelectionSet selection, SelectionManager selectionManager) {
    if (item.getItemId() == R.id.action_delete) {
      // Confirmation runs asynchronously. Its result is observed on the main thread so that the
      // adapter and action mode are only touched there.
      new ConfirmDeleteDialogHelper(activity, new ConfirmDeleteDialogHelper$DeleteAction(activity))
          .confirmAndDelete(asUriList(selection))
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new DragSelectionTouchListener$1(this, mode)::call);
      return true;
    } else if (item.getItemId() == R.id.action_view) {
      viewSelection(activity, selection);
      return true;
    }
    // Returning false for unhandled items lets other handlers process them.
    return false;
  }

  /**
   * Forwards a confirmation result to onDeleteConfirm with the argument order swapped.
   */
  public void _lambda$onActionItemClicked$0$LocalContentActionModeCallback(ActionMode mode, Boolean confirmed) {
    onDeleteConfirm(confirmed, mode);
  }

  void onDeleteConfirm(boolean confirmed, ActionMode mode) {
    // A declined delete leaves the adapter and action mode as they were, and a null mode is
    // tolerated.
    if (confirmed) {
      adapter.notifyDataSetChanged();
      if (mode != null) {
        mode.finish();
      }
    }
  }

  /** Converts the selection set into a list of URIs to delete. */
  static List<Uri> asUriList(ReadableSelectionSet<EvaInternal.MediaObject> selection) {
    // Each URI is parsed from the stored string, keeping the selection's order.
    List<Uri> uriList = new ArrayList<>();
    for (EvaInternal.MediaObject object : selection.getItems()) {
      uriList.add(Uri.parse(object.uri_));
    }
    return uriList;
  }
}
