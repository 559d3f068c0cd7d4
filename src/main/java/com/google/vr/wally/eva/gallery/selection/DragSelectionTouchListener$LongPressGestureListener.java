/*
 * Gesture callbacks for the drag selection listener's detector: a long press over a focused view
 * holder records that holder's adapter position and turns on drag mode in the listener it was
 * given, while taps are only acknowledged.
 */
package com.google.vr.wally.eva.gallery.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Starts drag selection mode when the item in focus is long pressed.
 */
final class DragSelectionTouchListener$LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final ScrollingOnDragSelectionHelper.OnFakeMoveListener touchListener;

    DragSelectionTouchListener$LongPressGestureListener(ScrollingOnDragSelectionHelper.OnFakeMoveListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Taps select nothing; they are reported as handled.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // Without a focused holder the press is ignored and drag mode stays off.
        if (this.touchListener.viewHolderInFocus != null) {
            this.touchListener.longPressedAdapterPosition =
                    this.touchListener.viewHolderInFocus.getAdapterPosition();
            this.touchListener.inDragSelectMode = true;
        }
    }
}
