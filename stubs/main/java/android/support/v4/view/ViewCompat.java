package android.support.v4.view;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

/** Stand-in for the support library's ViewCompat: the framework View calls of the same names. */
public final class ViewCompat {
  public static final int LAYOUT_DIRECTION_RTL = View.LAYOUT_DIRECTION_RTL;

  private ViewCompat() {}

  public static int getLayoutDirection(View view) {
    return view.getLayoutDirection();
  }

  public static void postOnAnimation(View view, Runnable action) {
    view.postOnAnimation(action);
  }

  /** Installs {@code delegate} on {@code view}, handing it node infos wrapped in the compat type. */
  public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
    view.setAccessibilityDelegate(
        delegate == null
            ? null
            : new View.AccessibilityDelegate() {
              @Override
              public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                delegate.onInitializeAccessibilityNodeInfo(host, new AccessibilityNodeInfoCompat(info));
              }
            });
  }
}
