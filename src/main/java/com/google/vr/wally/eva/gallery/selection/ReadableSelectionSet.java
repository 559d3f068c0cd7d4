package com.google.vr.wally.eva.gallery.selection;

import java.util.List;

/**
 * Set of selected objects whose values can be read but not changed. This allows the user to copy
 * the current selection locally so it can be reviewed without fear of it being modified.
 */
public interface ReadableSelectionSet<T> {

  /**
   * Whether the selection set is empty.
   *
   * @return true if the selection set contains no items.
   */
  public boolean isEmpty();

  /**
   * Returns the number of items in the selection.
   *
   * @return the number of items in the selection.
   */
  public int size();

  /**
   * Returns whether or not the given item is in the selection.
   *
   * @return true if the item in the selection.
   */
  public boolean contains(T item);

  /**
   * Returns the list of selected items. The implementation guarantee that the items in the list of
   * items is the same for subsequent calls as long as no modifications are made to this
   * ReadableSelectionSet.
   */
  public List<T> getItems();

  /**
   * @return a snapshot of this selection. Modification of this SelectionSet will not affect the
   *     ReadbleSelectionSet.
   */
  public ReadableSelectionSet<T> snapshot();

  /** Toggles the given item on or off. */
  public void toggleSelection(T item);
}
