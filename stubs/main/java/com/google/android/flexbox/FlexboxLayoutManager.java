package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Stand-in for flexbox's FlexboxLayoutManager: rows that wrap, filled from the start or with the
 * free width spread around the items.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
  private int justifyContent = JustifyContent.FLEX_START;

  public FlexboxLayoutManager(Context context) {}

  public void setJustifyContent(int justifyContent) {
    this.justifyContent = justifyContent;
  }

  /** Items are aligned to the top of their row; only FLEX_START is asked for. */
  public void setAlignItems(int alignItems) {}

  @Override
  protected int spanCount() {
    return 0;
  }

  @Override
  protected boolean spaceAround() {
    return justifyContent == JustifyContent.SPACE_AROUND;
  }
}
