package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for the support library's AccessibilityNodeInfoCompat: wraps the framework node info. */
public class AccessibilityNodeInfoCompat {
  public static final int ACTION_CLICK = AccessibilityNodeInfo.ACTION_CLICK;
  private final AccessibilityNodeInfo info;

  public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
    this.info = info;
  }

  public AccessibilityNodeInfo unwrap() {
    return info;
  }

  public void addAction(AccessibilityActionCompat action) {
    info.addAction(action.action);
  }

  /** An action a node offers, with its label. */
  public static class AccessibilityActionCompat {
    final AccessibilityNodeInfo.AccessibilityAction action;

    public AccessibilityActionCompat(int actionId, CharSequence label) {
      action = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
    }
  }
}
