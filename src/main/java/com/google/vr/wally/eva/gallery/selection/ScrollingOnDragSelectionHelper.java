package com.google.vr.wally.eva.gallery.selection;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.vr.eva.R;
import com.google.vr.wally.EvaInternal.MediaObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A helper class to help provide auto-scrolling while drag-selecting the page. This uses the
 * provided {@link OnFakeMoveListener} to simulate move events while the list is scrolled in order
 * to receive multi-select events for items in the list as they are scrolled through.
 */
public final class ScrollingOnDragSelectionHelper {

  /** Number of milliseconds in one second, used to convert the scroll speed per frame. */
  public static final float MILLISECONDS_PER_SECOND =
      TimeUnit.SECONDS.toMillis(1);

  public final Activity activity;

  /** The maximum allowed scrolling speed at which the scrolling on auto-scroll can occur. */
  public final float maxPixelsPerSecond;

  /** The RecyclerView to support scrolling for. */
  public final RecyclerView recyclerView;

  /**
   * The listener to notify each time a new item should be marked for multi-select due to auto
   * scrolling and the fact that the user's finger is no longer moving.
   */
  public final OnFakeMoveListener fakeMoveListener;
  /**
   * Last real touch position in RecyclerView coordinates (used for the top zone and fake moves)
   * and in screen coordinates (used for the bottom zone).
   */
  public final PointF lastMoveEventPosition = new PointF();
  public final PointF lastMoveEventPositionRaw = new PointF();
  /**
   * Spans the RecyclerView width and the full display height. It is reset on every drag move.
   */
  public final Rect contentRect = new Rect();

  /**
   * Variables relating to auto scrolling.
   */
  public boolean scrollingEnabled;
  /**
   * Prevents posting a second scroll loop while one is already scheduled.
   */
  public boolean scrollRunnableRunning;
  /**
   * Pixels per second: negative scrolls up, positive down, 0 means no auto-scroll.
   */
  public int scrollSpeed;
  public long lastMoveEventTimeMs;

  /**
   * The constant height of the zone that activates auto-scrolling of the RecyclerView.
   */
  public final int scrollZoneHeight;

  /**
   * Saves the time when the previous scroll runnable call occurred.
   */
  public long lastScrollRunnableTimeMs;

  /**
   * Creates a new ScrollingOnDragSelectionHelper for the provided RecyclerView and with the given
   * OnFakeMoveListener. Each time the RecyclerView is scrolled due to the touch location not
   * moving, the listener will be notified to get simulated touch events.
   *
   * @param recyclerView The view to support auto-scrolling for.
   * @param listener The listener to notify each time a new view is scrolled past.
   */
  public ScrollingOnDragSelectionHelper(
      RecyclerView recyclerView, OnFakeMoveListener listener, Activity activity) {
    this.recyclerView = recyclerView;
    this.fakeMoveListener = listener;
    this.activity = activity;

    // A dimension read in pixels but used as a speed in pixels per second.
    maxPixelsPerSecond =
        recyclerView.getResources().getDimensionPixelSize(R.dimen.drag_select_max_scroll_speed);
    scrollZoneHeight =
        recyclerView.getResources().getDimensionPixelSize(R.dimen.scrolling_zone_height);
  }

  public final Runnable scrollRunnable =
      new Runnable() {
        @Override
        public final void run() {
          if (!scrollingEnabled) {
            return;
          }
          long currentTimeMs = AnimationUtils.currentAnimationTimeMillis();

          // Pixels to move this frame are the speed in px/s times the elapsed seconds. For
          // example, 1200 px/s over 16 ms gives 19.2, rounded to 19. A negative speed scrolls up.
          final int valueToScroll =
              Math.round(scrollSpeed * ((currentTimeMs - lastScrollRunnableTimeMs)
                  / MILLISECONDS_PER_SECOND));
          recyclerView.scrollBy(0, valueToScroll);

          // The fake move fires only if no real move event came since the previous frame, i.e. the
          // finger is held still while the list scrolls under it.
          if (lastMoveEventTimeMs < lastScrollRunnableTimeMs && fakeMoveListener != null) {
            fakeMoveListener.onFakeMove(recyclerView, lastMoveEventPosition);
          }

          // The timestamp is updated after the check above, so the next frame measures both its
          // elapsed time and the "no real move" test from this frame.
          lastScrollRunnableTimeMs = currentTimeMs;
          // The runnable reposts itself every animation frame. It stops only when scrollingEnabled
          // is false or killScrollingRunnable removes it.
          ViewCompat.postOnAnimation(recyclerView, this);
        }
      };

  /**
   * Clearing the flag lets the next move in a scroll zone post a fresh loop.
   */
  final void killScrollingRunnable() {
    scrollRunnableRunning = false;
    recyclerView.removeCallbacks(scrollRunnable);
  }

  /** Listens for LongPress and Drag touch events to transform these into MultiSelect events. */
  public static class OnFakeMoveListener implements RecyclerView.OnItemTouchListener {

    public final SelectionManager selectionManager;
    public ScrollingOnDragSelectionHelper scrollingHelper;

    /** The detector responsible for keeping track of whether a long press has occurred. */
    public final GestureDetector gestureDetector;

    /**
     * The view holder currently in focus where LongPress or single press occurred on. Will be a
     * MultiSelectRecyclerViewHolder.
     */
    public RecyclerView.ViewHolder viewHolderInFocus;
    /**
     * onTouchEvent ignores every event until this is true.
     */
    public boolean inDragSelectMode;
    /**
     * Adapter position of the long-pressed item, the fixed end of the drag range. Null means no
     * long press has been detected yet.
     */
    public Integer longPressedAdapterPosition;
    /**
     * The last child the drag reached. It is the old end of the range in updateDragRangeSelection.
     */
    public View currentChildView;
    /**
     * Items selected by the current drag only. Moving back deselects these without touching items
     * selected before the drag. Cleared in finishDragSelection.
     */
    public final List<MediaObject> mediaSelectedCurrentDrag = new ArrayList<>();

    public OnFakeMoveListener(Context context, SelectionManager selectionManager) {
      this.selectionManager = selectionManager;
      this.gestureDetector =
          new GestureDetector(context, new DragSelectionTouchListener$LongPressGestureListener(this));
    }

    public void setScrollingHelper(ScrollingOnDragSelectionHelper scrollingHelper) {
      this.scrollingHelper = scrollingHelper;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
      // Intentionally empty.
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
      boolean eventHandled = false;
      if (inDragSelectMode) {
        eventHandled = longPressedAdapterPosition != null;
      } else {
        // A long press is recorded but drag mode is off, so the events are left to the
        // RecyclerView.
        if (longPressedAdapterPosition != null) {
          return false;
        }

        // The child and holder under the touch are recorded before the gesture detector runs, so a
        // long press has a starting item. Touches outside any child are not fed to the detector.
        View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (view != null) {
          currentChildView = view;
          viewHolderInFocus = recyclerView.findContainingViewHolder(view);
        } else {
          return false;
        }

        gestureDetector.onTouchEvent(motionEvent);
        // Intercepting once a long press set the position routes the rest of the gesture to
        // onTouchEvent.
        eventHandled = longPressedAdapterPosition != null;
      }
      return eventHandled;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
      if (!inDragSelectMode) {
        return;
      }
      final int action = motionEvent.getActionMasked();
      switch (action) {
        case MotionEvent.ACTION_MOVE:
          // Finish the drag selection on move events with multiple touch points, and ignore move
          // events before a long press has been detected.
          if (motionEvent.getPointerCount() > 1) {
            finishDragSelection();
            return;
          }
          if (longPressedAdapterPosition != null) {
            // When there's a single pointer, handle it as drag select.
            if (scrollingHelper != null) {
              scrollingHelper.scrollingEnabled = true;
              // The display height is the bottom edge of the scroll zones. That is why the bottom
              // zone below is tested with the raw screen Y.
              Display display = scrollingHelper.activity.getWindowManager().getDefaultDisplay();
              Point size = new Point();
              display.getSize(size);
              int screenHeight = size.y;
              scrollingHelper.contentRect.set(0, 0, scrollingHelper.recyclerView.getWidth(),
                  screenHeight);

              // Save the last move event information.
              ScrollingOnDragSelectionHelper scrollingHelper = this.scrollingHelper;
              if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE) {
                scrollingHelper.lastMoveEventPosition.set(motionEvent.getX(), motionEvent.getY());
                scrollingHelper.lastMoveEventPositionRaw.set(motionEvent.getRawX(),
                    motionEvent.getRawY());
                scrollingHelper.lastMoveEventTimeMs = AnimationUtils.currentAnimationTimeMillis();
              }

              // Handle auto scrolling if it is enabled.
              if (scrollingHelper.scrollingEnabled) {
                PointF lastMoveEventPosition = scrollingHelper.lastMoveEventPosition;
                PointF lastMoveEventPositionRaw = scrollingHelper.lastMoveEventPositionRaw;

                float top = lastMoveEventPosition.y;
                float rawTop = lastMoveEventPositionRaw.y;
                if (top <= scrollingHelper.contentRect.top + scrollingHelper.scrollZoneHeight) {
                  // We are in the top zone. Auto-scroll up.
                  float intersection = top - scrollingHelper.contentRect.top;
                  // For example, with a 100 px zone and y = 30, ratio = 0.7 and speed = -0.7 *
                  // max. A y above the view gives ratio > 1, which is clamped.
                  float ratio =
                      (scrollingHelper.scrollZoneHeight - intersection)
                          / scrollingHelper.scrollZoneHeight;
                  ratio = Math.min(ratio, 1.0f);
                  scrollingHelper.scrollSpeed = Math.round(-scrollingHelper.maxPixelsPerSecond
                      * ratio);
                } else if (rawTop >= scrollingHelper.contentRect.bottom
                    - scrollingHelper.scrollZoneHeight) {
                  // We are in the bottom zone. Auto -scroll down.
                  float intersection = (rawTop - (scrollingHelper.contentRect.bottom
                      - scrollingHelper.scrollZoneHeight));
                  // For example, with a 100 px zone and rawTop 40 px above the bottom edge,
                  // intercept = 60, ratio = 0.6 and speed = 0.6 * max.
                  float ratio = intersection / scrollingHelper.scrollZoneHeight;
                  ratio = Math.min(ratio, 1.0f);
                  scrollingHelper.scrollSpeed = Math.round(scrollingHelper.maxPixelsPerSecond
                      * ratio);
                } else {
                  // Not auto-scrolling.
                  scrollingHelper.scrollSpeed = 0;
                }

                // If necessary, schedule the invalidation to scroll the list.
                if (scrollingHelper.scrollSpeed != 0 && !scrollingHelper.scrollRunnableRunning) {
                  // Schedule the runnable.
                  scrollingHelper.scrollRunnableRunning = true;
                  // Setting the start time here keeps the first frame from using a stale timestamp
                  // from an earlier loop, which would produce a large jump. If a loop is already
                  // running it simply picks up the new scrollSpeed.
                  scrollingHelper.lastScrollRunnableTimeMs =
                      AnimationUtils.currentAnimationTimeMillis();
                  scrollingHelper.recyclerView.post(scrollingHelper.scrollRunnable);
                } else if (scrollingHelper.scrollSpeed == 0) { // No need to scroll the list.
                  // Remove the runnable if it was previously scheduled.
                  scrollingHelper.killScrollingRunnable();
                }
              }
            }
            // Update the drag selection range.
            onActionMove(recyclerView, motionEvent);
          }
          break;
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          finishDragSelection();
          break;
        default:
          // do nothing
      }
    }

    /** Updates the drag selection for the item under the fake move location. */
    public void onFakeMove(RecyclerView recyclerView, PointF fakeMoveLocation) {
      // This is the last real touch point. As the list scrolls under a still finger, a different
      // child comes to lie there.
      float intersectedX = fakeMoveLocation.x;
      float intersectedY = fakeMoveLocation.y;

      View child = recyclerView.findChildViewUnder(intersectedX, intersectedY);
      if (child == null) {
        return;
      }
      RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
      if (holder == null) {
        return;
      }
      // currentChildView is updated here, so each fake move measures its range from the child
      // last reached by a real or fake move.
      updateDragRangeSelection(recyclerView, child);
      currentChildView = child;
    }

    /** Clean up after completing a drag selection. */
    void finishDragSelection() {
      // scrollingHelper must have been set with setScrollingHelper before any drag ends.
      scrollingHelper.scrollingEnabled = false;
      scrollingHelper.killScrollingRunnable();

      inDragSelectMode = false;
      longPressedAdapterPosition = null;
      viewHolderInFocus = null;
      mediaSelectedCurrentDrag.clear();
    }

    /**
     * Handles multi-select state updates due to ACTION_MOVE events.
     *
     * <p>This is called from {@link #onTouchEvent(RecyclerView, MotionEvent)}.
     */
    void onActionMove(RecyclerView recyclerView, MotionEvent e) {
      // If no child is under the touch, the last item is used when the touch is on or past it. The
      // first attached child is used when the touch is before it. A gap between items is ignored.
      View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
      if (child == null) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The user might have dragged his finger to a position that isn't over an item in the
        // RecyclerView, but past an edge of the thumbnail in it, so we should check for manually
        // allowing the drag selection.
        // Check for end of list.
        child = layoutManager.findViewByPosition(recyclerView.getAdapter().getItemCount() - 1);
        // findViewByPosition above returns null when the last item is not laid out, so only the
        // top-edge case can apply.
        View firstChild = recyclerView.getChildAt(0);
        if (child != null
            && isPastThumbnail(e.getX(), e.getY(), child.getX(), child.getY())) {
          // The empty space at the very bottom of the list was touched.
          // Allow the child view to be selected, as the user couldn't touch the child directly.
        } else if (firstChild != null
            && !isPastThumbnail(e.getX(), e.getY(), firstChild.getX(), firstChild.getY())) {
          // The empty space at the very top of the list was touched.
          // Allow the child view to be selected, as the user couldn't touch the child directly.
          child = firstChild;
        } else {
          return;
        }
      }

      final boolean childHasData =
          recyclerView.getChildViewHolder(child) != null;
      // Only update the selection when the pointer has moved onto a different child.
      if (!childHasData || currentChildView == child) {
        return;
      }

      updateDragRangeSelection(recyclerView, child);
      // Updated after the range update so the next call uses this child as the old end.
      currentChildView = child;
    }

    /**
     * Updates the selection of the list after a ACTION_MOVE event.
     *
     * @param recyclerView The recycler view to update selection.
     * @param currentChild The newly found child view.
     */
    void updateDragRangeSelection(RecyclerView recyclerView, View currentChild) {
      int newIndex = recyclerView.getChildAdapterPosition(currentChild);
      int oldIndex = recyclerView.getChildAdapterPosition(currentChildView);

      // Traverse the range between the old and new positions from top to bottom.
      int lowIndex;
      int highIndex;
      // The endpoints are ordered so the loop walks upward. For example, old 12 and new 5 walk
      // 5..12.
      if (newIndex > oldIndex) {
        lowIndex = oldIndex;
        highIndex = newIndex;
      } else {
        lowIndex = newIndex;
        highIndex = oldIndex;
      }

      // Update the state of the selected objects between the old and new indices.
      for (int i = lowIndex; i <= highIndex; ++i) {
        MultiSelectRecyclerViewHolder<?> viewHolder =
            (MultiSelectRecyclerViewHolder<?>) recyclerView.findViewHolderForAdapterPosition(i);
        // Positions without a bound holder, e.g. scrolled off screen, are skipped and keep their
        // state.
        if (viewHolder == null) {
          continue;
        }
        // An item is selected exactly when it lies between the anchor and the new index, in either
        // direction. For example, with anchor 4, old 9 and new 6, positions 6..9 are walked: 6
        // stays selected and 7..9 are dropped if this drag selected them.
        if ((i >= newIndex && i <= longPressedAdapterPosition)
            || (i >= longPressedAdapterPosition && i <= newIndex)) {
          boolean wasSelected =
              selectionManager.selection.contains((MediaObject) viewHolder.getMediaObject());
          selectionManager.selectItem((MultiSelectRecyclerViewHolder<MediaObject>) viewHolder);
          if (!wasSelected) {
            mediaSelectedCurrentDrag.add((MediaObject) viewHolder.getMediaObject());
          }
        } else {
          // If the media object was selected due to this drag selection operation, deselect it.
          // This allows the user to undo a drag selection if they move their finger back.
          if (mediaSelectedCurrentDrag.contains((MediaObject) viewHolder.getMediaObject())) {
            // Toggling is guarded because toggling an item that is no longer selected would select
            // it again.
            if (selectionManager.selection.contains((MediaObject) viewHolder.getMediaObject())) {
              selectionManager.toggleSelection(
                  (MultiSelectRecyclerViewHolder<MediaObject>) viewHolder);
            }
            mediaSelectedCurrentDrag.remove(viewHolder.getMediaObject());
          }
        }
      }
    }

    /**
     * Returns whether a motion event has occurred that falls on an embedded thumbnail's rectangle,
     * or is further down the screen, if the thumbnail were stretched to the bottom of the screen.
     *
     * @param eventPositionX upstream touch event x position.
     * @param eventPositionY upstream touch event y position.
     * @param thumbnailPositionX the x position of a view that we wish to test for thumbnail hits.
     * @param thumbnailPositionY the y position of a view that we wish to test for thumbnail hits.
     * @return boolean indicating whether the coordinate is on or past the thumbnail.
     */
    static boolean isPastThumbnail(float eventPositionX, float eventPositionY,
        float thumbnailPositionX, float thumbnailPositionY) {
      // Check if the user has touched past our thumbnail, on the same line.
      boolean onLowerRow = eventPositionY > thumbnailPositionY;
      // Only the view's top-left corner is compared. A point is past it if it is strictly lower,
      // or at exactly the same Y and to the right.
      boolean onRightOfThumbnailLeftSide = (eventPositionY == thumbnailPositionY)
          && eventPositionX > thumbnailPositionX;
      return onLowerRow || onRightOfThumbnailLeftSide;
    }
  }
}
