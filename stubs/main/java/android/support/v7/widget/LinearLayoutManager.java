package android.support.v7.widget;

import android.content.Context;
import android.view.View;

/** Stand-in for the support library's LinearLayoutManager: one item per row, top to bottom. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = 0;
  public static final int VERTICAL = 1;
  private int orientation = VERTICAL;

  public LinearLayoutManager(Context context) {}

  public void setOrientation(int orientation) {
    // Stored only: the list always stacks rows top to bottom, whereas the library lays HORIZONTAL
    // lists out sideways.
    this.orientation = orientation;
  }

  public int getOrientation() {
    return orientation;
  }

  @Override
  protected int spanCount() {
    return 1;
  }

  /** Returns the adapter position of the last child wholly inside the list, or NO_POSITION. */
  public int findLastCompletelyVisibleItemPosition() {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      if (child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight()) {
        return getPosition(child);
      }
    }
    return RecyclerView.NO_POSITION;
  }
}
