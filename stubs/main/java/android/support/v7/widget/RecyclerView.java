package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a scrolling list that creates and binds a
 * holder for every item of its adapter on its next layout pass, rebinds them on the pass after each
 * change the adapter reports (none while the list is gone, as it isn't laid out), and lays
 * them out in rows as its layout manager says (one column, a grid, or wrapping rows). Item touch
 * listeners see touches first, as in the library.
 */
public class RecyclerView extends ViewGroup {
  public static final int NO_POSITION = -1;
  public static final long NO_ID = -1;

  private Adapter adapter;
  private LayoutManager layout;
  private final List<ViewHolder> holders = new ArrayList<>();
  private final List<ItemDecoration> decorations = new ArrayList<>();
  private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
  private OnItemTouchListener activeListener;
  private final State state = new State();
  private final AdapterDataObserver observer =
      new AdapterDataObserver() {
        @Override
        public void onChanged() {
          rebind();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
          rebind();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
          rebind();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
          rebind();
        }
      };
  private int offset;
  private int contentHeight;
  /** Whether the adapter changed since the items were last bound. */
  private boolean stale;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  public void setAdapter(Adapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterAdapterDataObserver(observer);
      // A new adapter makes its own holders, as the library's setAdapter does.
      if (adapter != this.adapter) {
        for (ViewHolder holder : holders) {
          recycle(holder);
        }
        holders.clear();
      }
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerAdapterDataObserver(observer);
    }
    rebind();
  }

  public Adapter getAdapter() {
    return adapter;
  }

  /**
   * A null manager throws here, because its recyclerView field is set at once; the library accepts
   * null to detach the current manager.
   */
  public void setLayoutManager(LayoutManager layout) {
    this.layout = layout;
    layout.recyclerView = this;
    requestLayout();
  }

  public LayoutManager getLayoutManager() {
    return layout;
  }

  /**
   * Ignored here, since every child is measured on each pass; the library uses it to skip a full
   * layout on some adapter changes.
   */
  public void setHasFixedSize(boolean hasFixedSize) {}

  public void addItemDecoration(ItemDecoration decoration) {
    decorations.add(decoration);
    requestLayout();
  }

  public void removeItemDecorationAt(int index) {
    decorations.remove(index);
    requestLayout();
  }

  public void addOnItemTouchListener(OnItemTouchListener listener) {
    touchListeners.add(listener);
  }

  public void removeOnItemTouchListener(OnItemTouchListener listener) {
    touchListeners.remove(listener);
    if (activeListener == listener) {
      activeListener = null;
    }
  }

  /**
   * A view that is not one of the list's items gives null here; the library throws
   * IllegalArgumentException for a view whose parent is another group.
   */
  public ViewHolder getChildViewHolder(View child) {
    for (ViewHolder holder : holders) {
      if (holder.itemView == child) {
        return holder;
      }
    }
    return null;
  }

  public ViewHolder findContainingViewHolder(View view) {
    while (view != null && view.getParent() != this) {
      view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }
    return view == null ? null : getChildViewHolder(view);
  }

  public ViewHolder findViewHolderForAdapterPosition(int position) {
    return position >= 0 && position < holders.size() ? holders.get(position) : null;
  }

  public int getChildAdapterPosition(View child) {
    ViewHolder holder = getChildViewHolder(child);
    return holder == null ? NO_POSITION : holder.position;
  }

  public int getChildLayoutPosition(View child) {
    return getChildAdapterPosition(child);
  }

  public View findChildViewUnder(float x, float y) {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      float left = child.getLeft() + child.getTranslationX();
      float top = child.getTop() + child.getTranslationY();
      if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
        return child;
      }
    }
    return null;
  }

  /**
   * Only vertical scrolling, limited to the content height; x is ignored, whereas the library
   * passes each axis to its layout manager.
   */
  @Override
  public void scrollBy(int x, int y) {
    int max = Math.max(0, contentHeight - getHeight());
    int next = Math.max(0, Math.min(max, offset + y));
    if (next != offset) {
      offset = next;
      requestLayout();
    }
  }

  /** Binds the items again on the next layout pass, as the library's list does. */
  private void rebind() {
    stale = true;
    requestLayout();
  }

  /** Creates, reuses and binds one holder per adapter position, in adapter order. */
  void bindAll() {
    stale = false;
    int count = adapter == null ? 0 : adapter.getItemCount();
    for (int i = 0; i < count; i++) {
      int type = adapter.getItemViewType(i);
      ViewHolder holder = i < holders.size() ? holders.get(i) : null;
      if (holder == null || holder.viewType != type) {
        if (holder != null) {
          recycle(holder);
        }
        holder = adapter.onCreateViewHolder(this, type);
        holder.viewType = type;
        if (i < holders.size()) {
          holders.set(i, holder);
        } else {
          holders.add(holder);
        }
      }
      holder.position = i;
      holder.itemId = adapter.getItemId(i);
      adapter.onBindViewHolder(holder, i);
    }
    while (holders.size() > count) {
      recycle(holders.remove(holders.size() - 1));
    }
    removeAllViews();
    for (ViewHolder holder : holders) {
      addView(holder.itemView);
    }
    // Every rebind returns the list to the top, unlike the library, which keeps the scroll
    // position across adapter changes.
    offset = 0;
  }

  private void recycle(ViewHolder holder) {
    holder.position = NO_POSITION;
    adapter.onViewRecycled(holder);
  }

  @Override
  protected void onMeasure(int widthSpec, int heightSpec) {
    if (stale) {
      bindAll();
    }
    int width = MeasureSpec.getSize(widthSpec);
    contentHeight = place(width, false);
    int height = MeasureSpec.getSize(heightSpec);
    int mode = MeasureSpec.getMode(heightSpec);
    setMeasuredDimension(
        width,
        mode == MeasureSpec.EXACTLY
            ? height
            : mode == MeasureSpec.AT_MOST ? Math.min(height, contentHeight) : contentHeight);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    place(r - l, true);
  }

  /**
   * Measures the children (or lays them out when {@code apply}) in rows: a fixed number of equal
   * columns, or as many as fit when the manager wraps. Returns the height of all rows.
   */
  private int place(int width, boolean apply) {
    int span = layout == null ? 1 : layout.spanCount();
    Rect insets = new Rect();
    int y = 0;
    int i = 0;
    while (i < getChildCount()) {
      int rowEnd = i;
      int rowWidth = 0;
      int rowHeight = 0;
      int[] widths = new int[getChildCount()];
      while (rowEnd < getChildCount() && (span == 0 || rowEnd - i < span)) {
        View child = getChildAt(rowEnd);
        insets.setEmpty();
        for (ItemDecoration decoration : decorations) {
          Rect r = new Rect();
          decoration.getItemOffsets(r, child, this, state);
          insets.left += r.left;
          insets.top += r.top;
          insets.right += r.right;
          insets.bottom += r.bottom;
        }
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int extraW = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int childWidthSpec =
            span == 0
                ? getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), extraW, lp.width)
                : MeasureSpec.makeMeasureSpec(
                    Math.max(0, width / span - extraW), MeasureSpec.EXACTLY);
        child.measure(
            childWidthSpec,
            getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                lp.height));
        int w = child.getMeasuredWidth() + extraW;
        if (span == 0 && rowEnd > i && rowWidth + w > width) {
          break;
        }
        widths[rowEnd] = w;
        if (apply) {
          int left = (span == 0 ? rowWidth : (rowEnd - i) * (width / span))
              + insets.left + lp.leftMargin;
          int top = y - offset + insets.top + lp.topMargin;
          child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        rowWidth += w;
        rowHeight = Math.max(rowHeight,
            child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin
                + lp.bottomMargin);
        rowEnd++;
      }
      if (apply && span == 0 && layout.spaceAround() && rowEnd > i) {
        int gap = (width - rowWidth) / (rowEnd - i);
        for (int j = i; j < rowEnd; j++) {
          getChildAt(j).offsetLeftAndRight(gap / 2 + gap * (j - i));
        }
      }
      y += rowHeight;
      i = rowEnd;
    }
    return y;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (ItemDecoration decoration : decorations) {
      decoration.onDraw(canvas, this, state);
    }
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateLayoutParams(LayoutParams p) {
    return new MarginLayoutParams(p);
  }

  @Override
  protected boolean checkLayoutParams(LayoutParams p) {
    return p instanceof MarginLayoutParams;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    for (OnItemTouchListener listener : touchListeners) {
      if (listener.onInterceptTouchEvent(this, e)) {
        activeListener = listener;
        return true;
      }
    }
    return false;
  }

  /**
   * Without an active item touch listener the list takes no touches itself, so dragging does not
   * scroll it as it does in the library.
   */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (activeListener == null) {
      return false;
    }
    activeListener.onTouchEvent(this, e);
    int action = e.getActionMasked();
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      activeListener = null;
    }
    return true;
  }

  /** Makes and binds the holders of a list's items and reports changes to its data. */
  public abstract static class Adapter<VH extends ViewHolder> {
    private final List<AdapterDataObserver> observers = new ArrayList<>();
    private boolean hasStableIds;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    public long getItemId(int position) {
      return NO_ID;
    }

    /**
     * No check here; the library throws IllegalStateException when this is called while observers
     * are registered.
     */
    public void setHasStableIds(boolean hasStableIds) {
      this.hasStableIds = hasStableIds;
    }

    public final boolean hasStableIds() {
      return hasStableIds;
    }

    public void onViewRecycled(VH holder) {}

    public void registerAdapterDataObserver(AdapterDataObserver observer) {
      observers.add(observer);
    }

    public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
      observers.remove(observer);
    }

    public final void notifyDataSetChanged() {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onChanged();
      }
    }

    public final void notifyItemChanged(int position) {
      notifyItemRangeChanged(position, 1);
    }

    public final void notifyItemRangeChanged(int start, int count) {
      notifyItemRangeChanged(start, count, null);
    }

    /**
     * The payload is dropped: observers and onBindViewHolder never see it, unlike the library's
     * partial rebind with payloads.
     */
    public final void notifyItemRangeChanged(int start, int count, Object payload) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeChanged(start, count);
      }
    }

    public final void notifyItemInserted(int position) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeInserted(position, 1);
      }
    }

    public final void notifyItemRangeRemoved(int start, int count) {
      for (AdapterDataObserver o : new ArrayList<>(observers)) {
        o.onItemRangeRemoved(start, count);
      }
    }
  }

  /** Holds the view of one item and where it sits in the adapter. */
  public abstract static class ViewHolder {
    public final View itemView;
    int position = NO_POSITION;
    long itemId = NO_ID;
    int viewType;

    public ViewHolder(View itemView) {
      if (itemView == null) {
        throw new IllegalArgumentException("itemView may not be null");
      }
      this.itemView = itemView;
    }

    /**
     * Adapter and layout positions are always equal here, as every change is applied in one full
     * rebind; the library can report them apart until the next layout.
     */
    public final int getAdapterPosition() {
      return position;
    }

    public final int getLayoutPosition() {
      return position;
    }

    public final long getItemId() {
      return itemId;
    }
  }

  /** Told of changes to an adapter's data: a whole change or a range of items. */
  public abstract static class AdapterDataObserver {
    public void onChanged() {}

    public void onItemRangeChanged(int positionStart, int itemCount) {}

    public void onItemRangeInserted(int positionStart, int itemCount) {}

    public void onItemRangeRemoved(int positionStart, int itemCount) {}
  }

  /** Places a list's children. */
  public abstract static class LayoutManager {
    RecyclerView recyclerView;

    /** Columns per row, or 0 to fill each row with as many children as fit. */
    protected abstract int spanCount();

    /** Whether a filled row spreads its free width around its children. */
    protected boolean spaceAround() {
      return false;
    }

    public int getChildCount() {
      return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public View getChildAt(int index) {
      return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public int getPosition(View view) {
      return recyclerView.getChildAdapterPosition(view);
    }

    public View findViewByPosition(int position) {
      ViewHolder holder =
          recyclerView == null ? null : recyclerView.findViewHolderForAdapterPosition(position);
      return holder == null ? null : holder.itemView;
    }
  }

  /** Adds room and drawing around the list's children. */
  public abstract static class ItemDecoration {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
      outRect.set(0, 0, 0, 0);
    }

    public void onDraw(Canvas c, RecyclerView parent, State state) {}
  }

  /** The list's state, handed to decorations. */
  public static class State {}

  /** Sees the list's touches before its children do. */
  public interface OnItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

    void onTouchEvent(RecyclerView rv, MotionEvent e);

    /**
     * The list never calls this here; the library forwards its requestDisallowInterceptTouchEvent
     * calls to each listener.
     */
    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
  }
}
