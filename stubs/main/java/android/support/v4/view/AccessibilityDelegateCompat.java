package android.support.v4.view;

import android.view.View;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;

/** Stand-in for the support library's AccessibilityDelegateCompat: fills a view's node info. */
public class AccessibilityDelegateCompat {
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    host.onInitializeAccessibilityNodeInfo(info.unwrap());
  }
}
