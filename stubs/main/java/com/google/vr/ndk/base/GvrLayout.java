package com.google.vr.ndk.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the GVR GvrLayout: a frame showing the app's presentation view, with its GvrApi and UI layout. */
public class GvrLayout extends FrameLayout {
  private final GvrApi gvrApi = new GvrApi();
  private final GvrUiLayout uiLayout = new GvrUiLayout();

  public GvrLayout(Context context) {
    super(context);
  }

  public void setPresentationView(View view) {
    removeAllViews();
    addView(view);
  }

  public GvrApi getGvrApi() {
    return gvrApi;
  }

  public GvrUiLayout getUiLayout() {
    return uiLayout;
  }
}
