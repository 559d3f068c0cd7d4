package com.google.vr.wally.eva.gallery.selection;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A callback for the provided MultiSelect capabilities. This allows the client to know what actions
 * are being performed and give information about who to callback to to remove the items in the
 * selection set.
 */
public interface SelectionActionModeCallback<T> {

  /** Called when an ActionMode has been created. */
  public boolean onCreateActionMode(ActionMode mode, Menu menu);

  /**
   * Relevant container callback for onActionItemClicked(ActionMode, MenuItem). Called when a menu
   * item has been clicked.
   *
   * @param mode The current action mode.
   * @param item The menu item clicked.
   * @param selection The selected items the user had in progress.
   * @param selectionManager The selection manager.
   */
  public boolean onActionItemClicked(
      ActionMode mode,
      MenuItem item,
      ReadableSelectionSet<T> selection,
      SelectionManager selectionManager);
}
