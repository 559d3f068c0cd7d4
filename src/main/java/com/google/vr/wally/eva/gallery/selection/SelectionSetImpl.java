package com.google.vr.wally.eva.gallery.selection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

/**
 * A SelectionSet that keeps track of what items are currently selected.
 *
 * @param <T> the type of models to track.
 */
public final class SelectionSetImpl<T> implements ReadableSelectionSet {
  /** Current active selection. Note that holds strong reference to the items. */
  private final TreeSet<T> selectedItems;
  /**
   * The comparator is kept so that snapshot() can build a copy with the same ordering and the same
   * notion of duplicates.
   */
  private Comparator<T> comp;

  public SelectionSetImpl(Comparator<T> comp) {
    super();
    selectedItems = new TreeSet<>(comp);
    this.comp = comp;
  }

  /**
   * Items that the comparator ranks equal collapse into one entry, so size() can be smaller than
   * the number of arguments.
   */
  public SelectionSetImpl(Comparator<T> comp, T... items) {
    selectedItems = new TreeSet<>(comp);
    this.comp = comp;
    selectedItems.addAll(Arrays.asList(items));
  }

  /**
   * The copy gets its own TreeSet, so later toggles on either set do not affect the other. The
   * items themselves are shared.
   */
  private SelectionSetImpl(SelectionSetImpl<T> setToClone, Comparator<T> comp) {
    selectedItems = new TreeSet<>(comp);
    this.comp = comp;
    selectedItems.addAll(setToClone.selectedItems);
  }

  /**
   * Marks an item as selected (if previously unselected) or unselected if previously selected.
   *
   * @param item The item to toggle selection on.
   */
  @Override
  public final void toggleSelection(Object item) {
    // Membership is decided by the comparator, not equals(). An item of a type the comparator
    // cannot handle fails here.
    if (selectedItems.contains(item)) {
      selectedItems.remove(item);
    } else {
      selectedItems.add((T) item);
    }
  }

  @Override
  public final boolean contains(Object item) {
    return selectedItems.contains(item);
  }

  @Override
  public final ReadableSelectionSet<T> snapshot() {
    return new SelectionSetImpl<>(this, comp);
  }

  @Override
  public final int size() {
    return selectedItems.size();
  }

  @Override
  public final boolean isEmpty() {
    return selectedItems.isEmpty();
  }

  @Override
  public final List<T> getItems() {
    // Returns a new list in comparator order, so changing it does not change the selection.
    return new ArrayList<>(selectedItems);
  }
}
