/*
 * Turns viewfinder touches into gestures through a gesture detector. Presses and double taps are
 * forwarded as raw events to two subjects. Horizontal flings move the mode tab selection one step,
 * except while recordingState is set.
 */
package com.google.vr.wally.eva.capture;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.subjects.PublishSubject;

/*
 * Handles gestures on the viewfinder: taps and double taps are published to subjects, and
 * horizontal flings switch the selected mode tab.
 */
public final class ViewfinderTouchDelegate extends TouchDelegate {
  public final TabLayout modeTabs;

  private final GestureDetectorCompat viewfinderGestureDetector;

  public final PublishSubject<MotionEvent> doubleTapSubject = PublishSubject.create();
  public final PublishSubject<MotionEvent> touchSubject = PublishSubject.create();

  /**
   * Static, so it is shared by every instance, and each new delegate resets it to false; while
   * true, flings never change tabs.
   */
  public static boolean recordingState;

  public ViewfinderTouchDelegate(Context context, View view, TabLayout modeTabs) {
    // The empty bounds are never consulted, because onTouchEvent is overridden to pass every event
    // straight to the gesture detector.
    super(new Rect(), view);
    this.modeTabs = modeTabs;
    recordingState = false;
    viewfinderGestureDetector =
        new GestureDetectorCompat(context, new ViewfinderSurfaceGestureListener(this));
  }

  // TouchDelegate

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    return viewfinderGestureDetector.onTouchEvent(motionEvent);
  }

  private static final class ViewfinderSurfaceGestureListener
      extends GestureDetector.SimpleOnGestureListener {
    private final ViewfinderTouchDelegate delegate;

    private ViewfinderSurfaceGestureListener(final ViewfinderTouchDelegate delegate) {
      this.delegate = delegate;
    }

    private final void selectTabWithClamping(int position) {
      // Keeps the target in range; e.g. with 3 tabs and tab 2 selected, a forward fling asks for 3
      // and reselects tab 2.
      int clampedPosition = Math.max(0, Math.min(position, delegate.modeTabs.getTabCount() - 1));
      delegate.modeTabs.getTabAt(clampedPosition).select();
    }

    // SimpleOnGestureListener

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
      delegate.doubleTapSubject.onNext(e);
      // Returning true marks the gesture as handled.
      return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
      delegate.touchSubject.onNext(e);
      // Returning true claims the press, so the detector goes on to report the flings and double
      // taps that follow.
      return true;
    }

    @Override
    public final boolean onFling(
        MotionEvent e1,
        MotionEvent e2,
        float velocityX,
        float velocityY) {
      if (ViewfinderTouchDelegate.recordingState) {
        return false;
      }

      // Layout direction 1 is right-to-left, so the sign is flipped there and a positive value
      // always means the next tab in reading order; e.g. -500 under RTL becomes 500 and selects
      // the next tab.
      velocityX *= ViewCompat.getLayoutDirection(delegate.modeTabs) == 1 ? -1 : 1;
      // Flings with speed 10 or less along x change nothing and return false.
      if (velocityX > 10F) {
        selectTabWithClamping(delegate.modeTabs.getSelectedTabPosition() + 1);
        return true;
      } else if (velocityX < -10F) {
        selectTabWithClamping(delegate.modeTabs.getSelectedTabPosition() - 1);
        return true;
      }

      return false;
    }
  }
}
