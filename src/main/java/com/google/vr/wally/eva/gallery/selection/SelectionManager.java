package com.google.vr.wally.eva.gallery.selection;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal.MediaObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class for creating and managing an ActionMode for a series of media objects.
 *
 */
public final class SelectionManager {

  /**
   * An implementation of Selection managed content, to provide context menu and selection handling.
   */
  public static final class ActionModeCallback implements ActionMode.Callback {

    /** Manager for the selection state. */
    private final SelectionManager manager;

    public ActionModeCallback(final SelectionManager manager) {
      this.manager = manager;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      // The handler gets a snapshot, so changes to the live selection during the action do not
      // alter the set it reads.
      return manager.actionModeCallback.onActionItemClicked(
          mode, item, manager.selection.snapshot(), manager);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      return manager.actionModeCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
      // Ending the action mode, by any route, leaves multi-select mode and drops the selection.
      manager.clearSelection();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Runs on every invalidate, so menu visibility follows the selection becoming empty or
      // non-empty.
      manager.updateActionMenuItemsVisibility();
      return true;
    }
  }

  /** Compares photos by recency. */
  public static final class SelectedMediaComparator implements Comparator {

    @Override
    public final int compare(Object object1, Object object2) {

      // Sorts newest first: a larger timestamp returns -1. Returns 0 only when both the timestamp
      // and the filename match.
      MediaObject mediaObject1 = (MediaObject) object1;
      MediaObject mediaObject2 = (MediaObject) object2;

      if (mediaObject1 == null || mediaObject2 == null) {
        return 1;
      }
      long photo1Timestamp = mediaObject1.getMedia().getTimestamp();
      long object2Timestamp = mediaObject2.getMedia().getTimestamp();

      final int comparison;
      if (photo1Timestamp < object2Timestamp) {
        comparison = 1;
      } else if (photo1Timestamp > object2Timestamp) {
        comparison = -1;
      } else {
        // if timestamps match, if the media object title's match, assume the two are the same.
        if (mediaObject1.getMedia().getFilename().equals(mediaObject2.getMedia().getFilename())) {
          comparison = 0;
        } else {
          // Timestamps match but the filenames differ: order by filename.
          comparison = mediaObject1.getMedia().getFilename().compareTo(
              mediaObject2.getMedia().getFilename());
        }
      }
      return comparison;
    }
  }

  private final AppCompatActivity activity;

  /** Callback to provide context menu actions. */
  public final SelectionActionModeCallback<MediaObject> actionModeCallback;

  /** The currently started action mode, if any. */
  public ActionMode actionMode;

  /** Map of media objects to their view holders. */
  public final Map<MediaObject, MultiSelectRecyclerViewHolder<MediaObject>> viewHolders =
      new HashMap<MediaObject, MultiSelectRecyclerViewHolder<MediaObject>>();

  /** Whether the entire grid is in multi select mode. */
  public boolean multiSelectModeActive;

  /** The objects currently selected. */
  public ReadableSelectionSet selection =
      new SelectionSetImpl<MediaObject>(new SelectedMediaComparator());

  public SelectionManager(
      AppCompatActivity activity,
      SelectionActionModeCallback<MediaObject> actionModeCallback) {
    this.activity = activity;
    this.actionModeCallback = actionModeCallback;
  }

  /** Registers the View as one that can occur in multi selection mode. */
  public final void registerViewHolder(MultiSelectRecyclerViewHolder<MediaObject> viewHolder) {
    // A newly bound holder is brought to the current state without animation.
    MediaObject photoObject = viewHolder.getMediaObject();
    viewHolder.updateMultiSelectState(
        multiSelectModeActive, selection.contains(photoObject), /*animate*/ false);
    viewHolders.put(photoObject, viewHolder);
  }

  /** Unregisters the View as one that can occur in multi selection mode. */
  public final void unregisterViewHolder(MultiSelectRecyclerViewHolder<MediaObject> viewHolder) {
    viewHolders.remove(viewHolder.getMediaObject());
  }

  /**
   * Starts the selection mode for the current activity: Creates an Action Mode, and enables the
   * action mode icons in Toolbar.
   *
   * @return true if selection mode was started.
   */
  public final boolean startSelectionMode() {
    // Returns early so a second ActionMode is never started.
    if (multiSelectModeActive) {
      return false;
    }

    // Start the ActionMode and update the MenuItems shown.
    actionMode = activity
        .getDelegate().startSupportActionMode(new ActionModeCallback(this));

    // actionMode is only assigned once startSupportActionMode returns, so the title and menu are
    // refreshed again below.
    multiSelectModeActive = true;

    updateMultiSelectState(/*animate*/ true);
    updateActionModeTitle();
    updateActionMenuItemsVisibility();

    return true;
  }

  /**
   * Toggles the given photo as selected/active.
   *
   * <p>Changes the visual state by adjusting its checkbox visibility and alpha of the cover photo.
   */
  public final void toggleSelection(MultiSelectRecyclerViewHolder<MediaObject> viewHolder) {
    // Check for valid inputs.
    MediaObject photoObject = viewHolder.getMediaObject();
    if (photoObject == null) {
      return;
    }

    // Remember whether the selection was empty before this change.
    boolean isCurrentlySelected = selection.isEmpty();

    // Change the set of selected items.
    selection.toggleSelection(photoObject);

    viewHolder.updateMultiSelectState(
        multiSelectModeActive, selection.contains(photoObject), /*animate*/ true);

    // Without an action mode the selection still changes, but there is no title or menu to
    // refresh.
    if (actionMode == null) {
      return;
    }

    updateActionModeTitle();
    // invalidate triggers onPrepareActionMode, which shows the menu items that were hidden while
    // nothing was selected.
    if (selection.isEmpty()) {
      // Finishing the action mode also clears the selection.
      actionMode.finish();
    } else if (isCurrentlySelected) {
      // We need a refresh if we were going from 0 selected to 1 selected.
      actionMode.invalidate();
    }
  }

  /** Selects the given photo if it is not already selected. */
  public final void selectItem(MultiSelectRecyclerViewHolder<MediaObject> viewHolder) {
    // Check for valid inputs.
    MediaObject photoObject = viewHolder.getMediaObject();
    if (photoObject == null) {
      return;
    }

    // Toggle the selection only if the photo is not already selected, so that this never
    // deselects it.
    if (!selection.contains(photoObject)) {
      // Drag selection uses this, so passing over an already selected item never deselects it.
      toggleSelection(viewHolder);
    }
  }

  /**
   * Closes the selection mode: Clears the current selection set, and removes the highlighting on
   * views for each of them.
   */
  public final void clearSelection() {
    if (!multiSelectModeActive) {
      return;
    }

    // The mode flag is cleared before the views update, so every holder leaves multi-select state.
    // The selection is replaced afterwards.
    multiSelectModeActive = false;
    updateMultiSelectState(/*animate*/ true);
    selection = new SelectionSetImpl<MediaObject>(new SelectedMediaComparator());
    updateActionMenuItemsVisibility();
    updateActionModeTitle();
  }

  /** Updates the visual UI for each registered photo with the current multi select state. */
  private void updateMultiSelectState(boolean animate) {
    for (MultiSelectRecyclerViewHolder<MediaObject> viewHolder : viewHolders.values()) {
      viewHolder.updateMultiSelectState(
          multiSelectModeActive,
          selection.contains(viewHolder.getMediaObject()),
          /*animate*/ true);
    }
  }

  /** Called to update the title of the ActionBar with the currently selected items count. */
  public final void updateActionModeTitle() {
    if (actionMode == null) {
      return;
    }

    if (selection.isEmpty()) {
      actionMode.setTitle(R.string.selection_bar_empty);
    } else {
      actionMode.setTitle(activity.getString(
          R.string.selection_bar_count, selection.size()));
    }
  }

  /**
   * Updates all the the menu items to be visible only if valid selections are held. The select all
   * item is always visible.
   */
  public final void updateActionMenuItemsVisibility() {
    // There is no menu before an action mode has started.
    if (actionMode == null || actionMode.getMenu() == null) {
      return;
    }
    Menu menu = actionMode.getMenu();
    for (int i = 0; i < menu.size(); i++) {
      // Select-all stays visible; every other item needs at least one selected item.
      if (menu.getItem(i).getItemId() == R.id.action_select_all) {
        menu.getItem(i).setVisible(true);
      } else {
        menu.getItem(i).setVisible(!selection.isEmpty());
      }
    }
  }
}
