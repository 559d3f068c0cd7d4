package com.google.vr.wally.eva.gallery.selection;

/** ViewHolder that can be used with our MultiSelect infrastructure. */
public interface MultiSelectRecyclerViewHolder<T> {

  /**
   * Called to update the relevant controls in the ViewHolder with the current state of selection.
   *
   * @param multiSelectModeActive whether the entire list is in multi select mode.
   * @param selected whether this entry is currently selected.
   * @param animate true if the media state should animate.
   */
  void updateMultiSelectState(boolean multiSelectModeActive, boolean selected, boolean animate);

  /**
   * @return the media object associated with the view.
   */
  T getMediaObject();
}
