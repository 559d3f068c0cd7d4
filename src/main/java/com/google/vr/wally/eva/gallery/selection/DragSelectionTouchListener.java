/*
 * Lets a RecyclerView select a range of items by long pressing one and dragging.
 * onInterceptTouchEvent records the child under the finger and feeds events to a gesture detector,
 * whose long-press callback sets longPressedAdapterPosition and inDragSelectMode; from then on
 * events are intercepted and handled by onTouchEvent. Each move refreshes the attached
 * ScrollingOnDragSelectionHelper's auto-scroll speed and, when the finger reaches a new child,
 * updateDragRangeSelection selects items between the anchor and the finger and deselects those
 * this drag added that fell out of range. onFakeMove runs the same update for a supplied position,
 * and finishDragSelection resets everything on up, cancel or a second pointer.
 */
package com.google.vr.wally.eva.gallery.selection;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.vr.wally.EvaInternal;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides drag selection to RecyclerViews with items that implement {@link
 * MultiSelectRecyclerViewHolder}.
 */
public final class DragSelectionTouchListener implements RecyclerView.OnItemTouchListener,
        ScrollingOnDragSelectionHelper$OnFakeMoveListener {
    /**
     * Items this drag selected that were not selected before it, so shrinking the range deselects
     * only them; cleared when the drag ends.
     */
    private final List<EvaInternal.MediaObject> mediaSelectedCurrentDrag = new ArrayList<>();
    private final SelectionManager selectionManager;
    private final GestureDetector gestureDetector;

    /**
     * Adapter position of the long-pressed item, the fixed end of the range; null when no drag is
     * pending or active.
     */
    public Integer longPressedAdapterPosition;
    public boolean inDragSelectMode;
    /**
     * When null, moves still update the selection but no auto-scroll speed is computed.
     */
    public ScrollingOnDragSelectionHelper scrollingHelper;
    public RecyclerView.ViewHolder viewHolderInFocus;
    /**
     * Child last used as the moving end of the range; a range update runs only when the finger
     * reaches a different child.
     */
    private View currentChildView;

    /**
     * Constructor.
     *
     * @param context - The context.
     * @param selectionManager - Accesses and updates the selection.
     */
    public DragSelectionTouchListener(Context context, SelectionManager selectionManager) {
        this.selectionManager = selectionManager;
        // The detector's long-press callback writes its result back into this listener's fields.
        this.gestureDetector = new GestureDetector(context,
                new DragSelectionTouchListener$LongPressGestureListener(this));
    }

    /**
     * {@inheritDoc}
     *
     * When an {@link MotionEvent} event is a long press, this method returns true; while already
     * in drag selection mode it returns true as long as a long pressed position is set.
     *
     * If this intercepts the event, starts drag range selection of items by
     * starting at the item that was long pressed. Drag selection continues until an up event,
     * a second pointer going down or a move with more than one pointer.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Once dragging, every event is claimed so onTouchEvent receives the whole gesture.
        if (inDragSelectMode) {
            return longPressedAdapterPosition != null;
        }
        // An anchor without drag mode leaves events to the RecyclerView.
        if (longPressedAdapterPosition != null) {
            return false;
        }
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (childView == null) {
            return false;
        }
        // The pressed child becomes the first moving end, so the first range update compares
        // against it.
        currentChildView = childView;
        this.viewHolderInFocus = recyclerView.findContainingViewHolder(childView);

        // The detector notices the long press on its own timer, so usually a later event, not this
        // one, sees the position set and starts intercepting.
        this.gestureDetector.onTouchEvent(event);

        return longPressedAdapterPosition != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // Intercepted events only matter once the long press has turned the mode on.
        if (!this.inDragSelectMode) {
            return;
        }
        switch (event.getActionMasked()) {
            // Lifting the finger, a cancelled gesture or adding a second finger ends the drag.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
                finishDragSelection();
                return;
            case MotionEvent.ACTION_MOVE:
                // A move reporting several pointers also ends the drag.
                if (event.getPointerCount() > 1) {
                    finishDragSelection();
                    return;
                }
                if (this.longPressedAdapterPosition != null) {
                    // Auto scrolling: refresh the content bounds and last pointer position, then
                    // derive scrollSpeed from how far the pointer sits inside the top or bottom
                    // zone.
                    if (scrollingHelper != null) {
                        ScrollingOnDragSelectionHelper scrollingHelper = this.scrollingHelper;
                        scrollingHelper.scrollingEnabled = true;
                        // The content area spans the RecyclerView's width and the screen's height.
                        Display defaultDisplay = scrollingHelper.activity.getWindowManager().getDefaultDisplay();
                        Point screenSize = new Point();
                        defaultDisplay.getSize(screenSize);
                        scrollingHelper.contentRect.set(0, 0, scrollingHelper.recyclerView.getWidth(), screenSize.y);
                        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                            scrollingHelper.lastMoveEventPosition.set(event.getX(), event.getY());
                            scrollingHelper.lastMoveEventPositionRaw.set(event.getRawX(), event.getRawY());
                            scrollingHelper.lastMoveEventTimeMs = AnimationUtils.currentAnimationTimeMillis();
                        }
                        if (scrollingHelper.scrollingEnabled) {
                            float y = scrollingHelper.lastMoveEventPosition.y;
                            float rawY = scrollingHelper.lastMoveEventPositionRaw.y;
                            // The deeper the pointer is in the top or bottom zone, the faster it scrolls.
                            if (y <= scrollingHelper.contentRect.top + scrollingHelper.scrollZoneHeight) {
                                // Example: zone 100, top 0, maxPixelsPerSecond 1000 and y 25 give
                                // min(75/100, 1) * -1000 = -750, a scroll upward; y above the top
                                // is capped at -1000.
                                scrollingHelper.scrollSpeed = Math.round(Math.min((scrollingHelper.scrollZoneHeight
                                        - (y - scrollingHelper.contentRect.top))
                                        / scrollingHelper.scrollZoneHeight, 1.0F)
                                        * -scrollingHelper.maxPixelsPerSecond);
                            } else if (rawY >= scrollingHelper.contentRect.bottom - scrollingHelper.scrollZoneHeight) {
                                // The bottom test uses raw screen y because contentRect.bottom is
                                // the screen height; e.g. bottom 2000, zone 100, rawY 1950 gives
                                // 50/100 * 1000 = 500.
                                scrollingHelper.scrollSpeed = Math.round(Math.min((rawY
                                        - (scrollingHelper.contentRect.bottom - scrollingHelper.scrollZoneHeight))
                                        / scrollingHelper.scrollZoneHeight, 1.0F)
                                        * scrollingHelper.maxPixelsPerSecond);
                            } else {
                                scrollingHelper.scrollSpeed = 0;
                            }
                            // The runnable is posted only when not already running, and stopped
                            // once the pointer leaves both zones.
                            if (scrollingHelper.scrollSpeed != 0 && !scrollingHelper.scrollRunnableRunning) {
                                scrollingHelper.scrollRunnableRunning = true;
                                scrollingHelper.lastScrollRunnableTimeMs = AnimationUtils.currentAnimationTimeMillis();
                                scrollingHelper.recyclerView.post(scrollingHelper.scrollRunnable);
                            } else if (scrollingHelper.scrollSpeed == 0) {
                                scrollingHelper.killScrollingRunnable();
                            }
                        }
                    }
                    View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());

                    // Over a gap or outside the children: snap to the last item if the pointer is
                    // past it, else to the first attached child if the pointer is before it;
                    // otherwise ignore the move.
                    if (childView == null) {

                        // Find the last child of the RecyclerView.
                        int lastItemPosition = recyclerView.getAdapter().getItemCount() - 1;
                        // findViewByPosition gives null when the last item is not laid out, so
                        // snapping to it only happens while it is on screen.
                        final View lastView = recyclerView.getLayoutManager().findViewByPosition(
                                lastItemPosition);
                        // The first attached child, which is not necessarily adapter position 0.
                        final View topView = recyclerView.getChildAt(0);

                        if (lastView != null && isPastThumbnail(event.getX(), event.getY(),
                                lastView.getX(),
                                lastView.getY())) {
                            childView = lastView;
                        } else if (topView != null && !isPastThumbnail(event.getX(), event.getY(),
                                topView.getX(),
                                topView.getY())) {
                            childView = topView;
                        } else {
                            return;
                        }
                    }

                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
                    // Moves within the same child cause no range update.
                    if (viewHolder != null && this.currentChildView != childView) {
                        updateDragRangeSelection(recyclerView, childView);
                        this.currentChildView = childView;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stops long press selection.
     */
    private void finishDragSelection() {
        ScrollingOnDragSelectionHelper scrollingOnDragSelectionHelper = this.scrollingHelper;
        scrollingOnDragSelectionHelper.scrollingEnabled = false;
        scrollingOnDragSelectionHelper.killScrollingRunnable();

        // Clearing mode and anchor lets the next touch be checked for a long press again.
        this.inDragSelectMode = false;
        this.longPressedAdapterPosition = null;
        this.viewHolderInFocus = null;
        this.mediaSelectedCurrentDrag.clear();
    }

    /**
     * Visits every position between the previous and current child, both ends inclusive, and
     * brings each bound holder in line with the range from the anchor to the current position.
     */
    private void updateDragRangeSelection(RecyclerView recyclerView, View view) {
        int currentPosition = recyclerView.getChildAdapterPosition(view);
        int previousPosition = recyclerView.getChildAdapterPosition(this.currentChildView);

        int start;
        int end;
        if (currentPosition > previousPosition) {
            start = previousPosition;
            end = currentPosition;
        } else {
            start = currentPosition;
            end = previousPosition;
        }
        // Example: anchor 5, previous 8, current 6 visits 6 to 8; 6 lies in 5..6 and is selected,
        // while 7 and 8 are deselected if this drag selected them.
        for (int i = start; i <= end; i++) {
            MultiSelectRecyclerViewHolder holder =
                    (MultiSelectRecyclerViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            // Positions with no bound holder, such as ones scrolled off screen, are skipped.
            if (holder != null) {
                if ((i >= currentPosition && i <= this.longPressedAdapterPosition) || (
                        i >= this.longPressedAdapterPosition && i <= currentPosition)) {
                    // Only items not selected before are recorded, so selections made before the
                    // drag survive a shrinking range.
                    boolean wasSelected = this.selectionManager.selection$9HHMUR9FCTNMUPRCCKNNCSHFETGMOR3P5TINCO9FCTGMOR35E9SIUSR5DHIM6T39DTN2UKR5DHIM6T39DTN56PBK7C______0.contains(holder.getMediaObject());
                    this.selectionManager.selectItem(holder);
                    if (!wasSelected) {
                        this.mediaSelectedCurrentDrag.add((EvaInternal.MediaObject) holder.getMediaObject());
                    }
                } else if (this.mediaSelectedCurrentDrag.contains(holder.getMediaObject())) {
                    EvaInternal.MediaObject mediaObject = (EvaInternal.MediaObject) holder.getMediaObject();
                    if (this.selectionManager.selection$9HHMUR9FCTNMUPRCCKNNCSHFETGMOR3P5TINCO9FCTGMOR35E9SIUSR5DHIM6T39DTN2UKR5DHIM6T39DTN56PBK7C______0.contains(mediaObject)) {
                        // Toggled only while still selected, so this deselects rather than
                        // reselects.
                        this.selectionManager.toggleSelection(holder);
                    }
                    // The item leaves the drag's record whether or not it was still selected.
                    this.mediaSelectedCurrentDrag.remove(holder.getMediaObject());
                }
            }
        }
    }

    /**
     * Reading-order test: the point is past the view's top-left corner if it is lower, or on
     * exactly the same y and further right.
     */
    private static boolean isPastThumbnail(float x, float y, float destX, float destY) {
        return (y > destY) || (y == destY && x > destX);
    }

    public void onRequestDisallowInterceptTouchEvent$51D2ILG_0() {
    }

    /**
     * No state changes when a child disallows interception.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Same range update as a real move for the given position, but without the snapping and
     * without the check that the child changed.
     */
    @Override
    public void onFakeMove(RecyclerView recyclerView, PointF moveEventRawPosition) {
        // Unlike onTouchEvent, this does not snap to the first or last item.
        View childView = recyclerView.findChildViewUnder(moveEventRawPosition.x,
                moveEventRawPosition.y);
        if (childView == null) {
            return;
        }
        if (recyclerView.getChildViewHolder(childView) == null) {
            return;
        }
        updateDragRangeSelection(recyclerView, childView);
        this.currentChildView = childView;
    }
}
