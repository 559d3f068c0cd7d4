package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** Stand-in for the support library's GestureDetectorCompat: the framework GestureDetector. */
public final class GestureDetectorCompat {
  private final GestureDetector detector;

  public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
    detector = new GestureDetector(context, listener);
  }

  public boolean onTouchEvent(MotionEvent event) {
    return detector.onTouchEvent(event);
  }
}
