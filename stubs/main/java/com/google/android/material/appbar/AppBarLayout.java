package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for material's AppBarLayout: a vertical bar whose children carry scroll flags. The
 * flags are kept; nothing here scrolls the bar away.
 */
public class AppBarLayout extends LinearLayout {
  public AppBarLayout(Context context) {
    this(context, null);
  }

  public AppBarLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  /**
   * Unlike material's AppBarLayout, which keeps the margins and weight of LinearLayout or margin
   * params it is given, this stub copies only width and height.
   */
  @Override
  protected LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
    return new LayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  /** A child's layout and its scroll flags. */
  public static class LayoutParams extends LinearLayout.LayoutParams {
    public static final int SCROLL_FLAG_SCROLL = 0x1;
    private int scrollFlags;

    /**
     * Material's LayoutParams read layout_scrollFlags from these attributes; this stub ignores
     * them, so scrollFlags stays 0 until setScrollFlags is called.
     */
    public LayoutParams(Context c, AttributeSet attrs) {
      super(c, attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(android.view.ViewGroup.LayoutParams p) {
      super(p);
    }

    public void setScrollFlags(int flags) {
      scrollFlags = flags;
    }
  }
}
