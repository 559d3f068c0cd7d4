package android.support.v7.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the support library's DividerItemDecoration: the theme's list divider under each item. */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
  private final Drawable divider;

  /**
   * The orientation is ignored and the divider always goes under each item; the library also draws
   * HORIZONTAL dividers and rejects other orientation values.
   */
  public DividerItemDecoration(Context context, int orientation) {
    TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
    divider = a.getDrawable(0);
    a.recycle();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (divider == null) {
      return;
    }
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      int top = child.getBottom() + ((android.view.ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
      divider.setBounds(0, top, parent.getWidth(), top + divider.getIntrinsicHeight());
      divider.draw(c);
    }
  }
}
