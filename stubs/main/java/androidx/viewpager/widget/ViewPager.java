package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the ViewPager: shows the current page of its adapter full size and keeps the pages
 * next to it ready, as the library does. Pages change with setCurrentItem, without a scroll
 * animation. It takes the support {@link PagerAdapter}, so the support fragment adapters the app
 * builds can be set on it; the support ViewPager is this class under the support name.
 */
public class ViewPager extends FrameLayout {
  private PagerAdapter adapter;
  private int current;
  private final TreeMap<Integer, Object> pages = new TreeMap<>();
  private OnPageChangeListener listener;
  /** Until the first layout, pages are made then (as the library does), not at once. */
  private boolean firstLayout = true;
  private final DataSetObserver observer =
      new DataSetObserver() {
        @Override
        public void onChanged() {
          dataSetChanged();
        }
      };

  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Unlike the library, a null adapter throws here, and the previous adapter keeps its observer
   * and its pages are not destroyed.
   */
  public void setAdapter(PagerAdapter adapter) {
    this.adapter = adapter;
    current = 0;
    pages.clear();
    adapter.registerDataSetObserver(observer);
    if (firstLayout) {
      requestLayout();
    } else {
      populate();
    }
  }

  public PagerAdapter getAdapter() {
    return adapter;
  }

  public void setOnPageChangeListener(OnPageChangeListener listener) {
    this.listener = listener;
  }

  public int getCurrentItem() {
    return current;
  }

  public void setCurrentItem(int item) {
    setCurrentItem(item, false);
  }

  /** Moves to {@code item}, clamped to the adapter's pages; the animation is not played. */
  public void setCurrentItem(int item, boolean smoothScroll) {
    if (adapter == null || adapter.getCount() == 0) {
      return;
    }
    item = Math.max(0, Math.min(adapter.getCount() - 1, item));
    boolean changed = item != current;
    current = item;
    if (firstLayout) {
      requestLayout();
    } else {
      populate();
    }
    // Only onPageSelected is ever called; with no scrolling, onPageScrolled and
    // onPageScrollStateChanged never fire, unlike the library.
    if (changed && listener != null) {
      listener.onPageSelected(item);
    }
  }

  private void dataSetChanged() {
    TreeMap<Integer, Object> moved = new TreeMap<>();
    adapter.startUpdate(this);
    for (Map.Entry<Integer, Object> page : pages.entrySet()) {
      int position = adapter.getItemPosition(page.getValue());
      if (position == PagerAdapter.POSITION_NONE) {
        adapter.destroyItem(this, page.getKey(), page.getValue());
      } else {
        moved.put(position == PagerAdapter.POSITION_UNCHANGED ? page.getKey() : position,
            page.getValue());
      }
    }
    pages.clear();
    pages.putAll(moved);
    current = Math.max(0, Math.min(adapter.getCount() - 1, current));
    if (!firstLayout) {
      populate();
    }
  }

  /** Makes the current page and its neighbours, drops the others and shows the current one. */
  private void populate() {
    int count = adapter.getCount();
    adapter.startUpdate(this);
    for (Integer position : pages.keySet().toArray(new Integer[0])) {
      if (position < current - 1 || position > current + 1 || position >= count) {
        adapter.destroyItem(this, position, pages.remove(position));
      }
    }
    // One page each side is always kept; the library's offscreen limit defaults to 1 but can be
    // raised with setOffscreenPageLimit.
    for (int i = Math.max(0, current - 1); i <= Math.min(count - 1, current + 1); i++) {
      if (!pages.containsKey(i)) {
        pages.put(i, adapter.instantiateItem(this, i));
      }
    }
    if (pages.containsKey(current)) {
      adapter.setPrimaryItem(this, current, pages.get(current));
    }
    adapter.finishUpdate(this);
    showCurrent();
  }

  /**
   * Pages overlap full size with only the current one visible; the library lays them side by side.
   */
  private void showCurrent() {
    Object page = pages.get(current);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      child.setVisibility(
          page != null && adapter.isViewFromObject(child, page) ? VISIBLE : INVISIBLE);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (firstLayout && adapter != null) {
      firstLayout = false;
      populate();
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    if (adapter != null) {
      showCurrent();
    }
  }

  /** Told when the pager's page changes. */
  public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
  }
}
