package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's GridLayoutManager: rows of equal columns. */
public class GridLayoutManager extends LinearLayoutManager {
  private final int spanCount;

  public GridLayoutManager(Context context, int spanCount) {
    super(context);
    // Unchecked: a count of 0 makes wrapping rows here, while the library rejects counts below 1.
    this.spanCount = spanCount;
  }

  @Override
  protected int spanCount() {
    return spanCount;
  }
}
