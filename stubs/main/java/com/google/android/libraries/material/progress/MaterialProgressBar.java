package com.google.android.libraries.material.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/**
 * Stand-in for the material library's progress bar: a horizontal bar that starts indeterminate,
 * shows and hides, and can leave indeterminate mode smoothly (at the end of the running sweep).
 */
public class MaterialProgressBar extends ProgressBar {
  public static final String TAG = "MaterialProgressBar";

  /** How determinate progress is drawn; 1 is the linear bar, the only style here. */
  public int determinateProgressStyle = 1;
  /** Whether the bar is waiting for the indeterminate sweep to end before going determinate. */
  public boolean doingSmoothTransition;

  public MaterialProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    TypedValue accent = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
    setIndeterminateDrawable(new LinearIndeterminateProgressDrawable(accent.data));
    setIndeterminate(true);
  }

  @Override
  public synchronized void setIndeterminate(boolean indeterminate) {
    super.setIndeterminate(indeterminate);
    if (getIndeterminateDrawable() instanceof LinearIndeterminateProgressDrawable) {
      LinearIndeterminateProgressDrawable drawable = (LinearIndeterminateProgressDrawable) getIndeterminateDrawable();
      if (indeterminate) {
        drawable.start();
      } else {
        drawable.stop();
      }
    }
  }

  public void show() {
    setVisibility(VISIBLE);
  }

  public void hide() {
    setVisibility(INVISIBLE);
  }

  /** Ends a smooth transition started on the given drawable: the bar turns determinate. */
  public void finishSmoothTransition(LinearIndeterminateProgressDrawable from) {
    from.runAtAnimationEndRunnable = null;
    doingSmoothTransition = false;
    setIndeterminate(false);
  }
}
