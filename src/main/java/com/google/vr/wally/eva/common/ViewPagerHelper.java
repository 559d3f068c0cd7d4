package com.google.vr.wally.eva.common;

import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * Helper class to handle ViewPager navigation in the correct direction.
 */
public class ViewPagerHelper {

  public final ViewPager viewPager;
  public final boolean isRtl;

  public ViewPagerHelper(ViewPager viewPager, boolean isRtl) {
    this.viewPager = viewPager;
    this.isRtl = isRtl;
  }

  /** Returns the current page in the ViewPager. */
  public final int getCurrentPosition() {
    return viewPager.getCurrentItem();
  }

  /**
   * Returns the start position. This is either 0 in a LTR language or the end of the PagerAdapter
   * in a RTL language.
   */
  public final int getStartPosition() {
    // In RTL the first page is the adapter's last index; with 5 pages the start is 4. An adapter
    // must be set.
    return isRtl ? viewPager.getAdapter().getCount() - 1 : 0;
  }

  /** Scrolls to the next page in the ViewPager. */
  public final void moveToNextPage(boolean smoothScroll) {
    // RTL moves toward lower indices, so "next" from page 2 is page 1.
    int direction = isRtl ? -1 : 1;
    viewPager.setCurrentItem(viewPager.getCurrentItem() + direction, smoothScroll);
    viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
  }

  /**
   * Smoothly scrolls to the previous page in the ViewPager. Returns false if already at the start
   * or the current page cannot go back.
   */
  public final boolean moveToPreviousPage() {
    // Going back subtracts the direction: LTR goes from 3 to 2, RTL from 3 to 4.
    int direction = isRtl ? -1 : 1;
    int currentPosition = viewPager.getCurrentItem();
    ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
    if (currentPosition != getStartPosition()) {
      // Assumes the adapter is a ViewPagerAdapter whose items are ViewPagerFragments; the current
      // page decides whether back is allowed.
      ViewPagerFragment fragment = (ViewPagerFragment) adapter.getItem(currentPosition);
      if (fragment.canGoBack()) {
        viewPager.setCurrentItem(currentPosition - direction, true);
        viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        return true;
      }
    }
    return false;
  }

  /** Allow/Disallow swipes between viewpager pages. */
  public final void enableSwipe(boolean enable) {
    if (enable) {
      viewPager.setOnTouchListener(null);
    }else {
      viewPager.setOnTouchListener(
          new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
              // Every touch is consumed and the current item re-set, so the pager cannot be
              // dragged to another page.
              viewPager.setCurrentItem(viewPager.getCurrentItem());
              return true;
            }
          });
    }
  }
}
