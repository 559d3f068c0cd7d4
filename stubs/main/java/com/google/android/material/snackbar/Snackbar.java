package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material's Snackbar: a message bar with an optional action, shown at the bottom of
 * the nearest frame above the given view for its duration, one at a time. Its view is built in
 * code.
 */
public class Snackbar {
  public static final int LENGTH_INDEFINITE = -2;
  public static final int LENGTH_SHORT = -1;
  public static final int LENGTH_LONG = 0;
  private static Snackbar shown;

  private final ViewGroup parent;
  private final LinearLayout view;
  private final TextView message;
  private final int duration;
  private final List<Callback> callbacks = new ArrayList<>();
  private final Runnable timeout = () -> dismiss(Callback.DISMISS_EVENT_TIMEOUT);

  private Snackbar(ViewGroup parent, CharSequence text, int duration) {
    this.parent = parent;
    this.duration = duration;
    view = new LinearLayout(parent.getContext());
    view.setBackgroundColor(0xFF323232);
    view.setGravity(Gravity.CENTER_VERTICAL);
    message = new TextView(parent.getContext());
    message.setTextColor(Color.WHITE);
    message.setText(text);
    view.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
  }

  public static Snackbar make(View view, CharSequence text, int duration) {
    ViewGroup parent = null;
    // Unlike material's Snackbar, which takes the first CoordinatorLayout it meets, this walk
    // looks only at FrameLayouts: one with android.R.id.content ends it, otherwise the outermost
    // FrameLayout met is used.
    for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      if (v instanceof FrameLayout) {
        parent = (ViewGroup) v;
        if (v.getId() == android.R.id.content) {
          break;
        }
      }
    }
    if (parent == null) {
      throw new IllegalArgumentException("No suitable parent found from the given view.");
    }
    return new Snackbar(parent, text, duration);
  }

  public static Snackbar make(View view, int resId, int duration) {
    return make(view, view.getResources().getText(resId), duration);
  }

  public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
    // Unlike material's Snackbar, which hides the action when the text is empty or the listener is
    // null, this stub always adds a new button, so a second call adds a second button, and a null
    // listener throws on click.
    Button action = new Button(view.getContext());
    action.setText(text);
    action.setOnClickListener(
        v -> {
          listener.onClick(v);
          dismiss(Callback.DISMISS_EVENT_ACTION);
        });
    view.addView(action);
    return this;
  }

  public Snackbar setAction(int resId, View.OnClickListener listener) {
    return setAction(view.getResources().getText(resId), listener);
  }

  public Snackbar setActionTextColor(int color) {
    for (int i = 0; i < view.getChildCount(); i++) {
      if (view.getChildAt(i) instanceof Button) {
        ((Button) view.getChildAt(i)).setTextColor(color);
      }
    }
    return this;
  }

  public Snackbar addCallback(Callback callback) {
    callbacks.add(callback);
    return this;
  }

  public View getView() {
    return view;
  }

  public void show() {
    if (shown != null && shown != this) {
      shown.dismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
    }
    if (shown != this) {
      shown = this;
      parent.addView(view, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
      for (Callback callback : new ArrayList<>(callbacks)) {
        callback.onShown(this);
      }
    }
    if (duration != LENGTH_INDEFINITE) {
      view.removeCallbacks(timeout);
      view.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
    }
  }

  public void dismiss() {
    dismiss(Callback.DISMISS_EVENT_MANUAL);
  }

  private void dismiss(int event) {
    if (shown != this) {
      return;
    }
    shown = null;
    view.removeCallbacks(timeout);
    parent.removeView(view);
    for (Callback callback : new ArrayList<>(callbacks)) {
      callback.onDismissed(this, event);
    }
  }

  /** Told when a snackbar appears and goes, and why it went. */
  public static class Callback {
    /**
     * This stub never sends this event, as it has no swipe gesture; material's Snackbar sends it
     * when the user swipes the bar away.
     */
    public static final int DISMISS_EVENT_SWIPE = 0;
    public static final int DISMISS_EVENT_ACTION = 1;
    public static final int DISMISS_EVENT_TIMEOUT = 2;
    public static final int DISMISS_EVENT_MANUAL = 3;
    public static final int DISMISS_EVENT_CONSECUTIVE = 4;

    public void onShown(Snackbar sb) {}

    public void onDismissed(Snackbar transientBottomBar, int event) {}
  }
}
