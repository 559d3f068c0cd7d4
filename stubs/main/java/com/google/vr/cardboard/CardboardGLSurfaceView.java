package com.google.vr.cardboard;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** Stand-in for the GVR CardboardGLSurfaceView: a GLSurfaceView that knows when it is detached. */
public class CardboardGLSurfaceView extends GLSurfaceView {
  protected boolean isDetached;

  public CardboardGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The GL swap mode; only the default swap is done here. */
  public void setSwapMode(int swapMode) {}

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    isDetached = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    isDetached = true;
    super.onDetachedFromWindow();
  }
}
