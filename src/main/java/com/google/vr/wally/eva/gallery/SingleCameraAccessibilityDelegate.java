package com.google.vr.wally.eva.gallery;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/** Accessibility class to make Spinner act like a button when there is only one Camera. */
class SingleCameraAccessibilityDelegate extends View.AccessibilityDelegate {
  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setScrollable(false); // Just remove the list popup from Spinner.
    // Reported enabled even though the spinner is disabled with a single camera, so it is still
    // announced as actionable.
    info.setEnabled(true);
    info.setClassName("SingleCameraAccessibilityDelegate");
  }

  @Override
  public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    super.onInitializeAccessibilityEvent(host, event);
    // The event matches the node info, which is also marked not scrollable.
    event.setScrollable(false);
  }
}
