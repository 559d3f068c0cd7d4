package com.google.vr.ndk.base;

/** Stand-in for the GVR GvrUiLayout: keeps the close button's listener and the transition view flag. */
public class GvrUiLayout {
  private Runnable closeButtonListener;
  private boolean transitionViewEnabled;

  public void setCloseButtonListener(Runnable listener) {
    // Never run here, unlike the real close button.
    closeButtonListener = listener;
  }

  public void setTransitionViewEnabled(boolean enabled) {
    transitionViewEnabled = enabled;
  }
}
