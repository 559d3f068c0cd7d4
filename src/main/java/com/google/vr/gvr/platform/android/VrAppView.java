/*
 * Declares the operations an activity uses to drive a VR rendering view: starting it with an app
 * factory and layout, and passing on lifecycle, key and memory events and UI toggles.
 */
package com.google.vr.gvr.platform.android;

import android.view.KeyEvent;

import com.google.vr.ndk.base.GvrLayout;

public interface VrAppView {
  void onActivityKeyDown(int keyCode, KeyEvent event);

  void onActivityKeyUp(int keyCode, KeyEvent event);

  VrAppViewImpl.VrAppSurfaceView getVrAppSurfaceView();

  void onLowMemory();

  void onPause();

  void onResume();

  void setOnCloseButtonListener(Runnable runnable);

  void setTransitionViewEnabled(boolean enabled);

  void startVrApp(VrAppFactory vrAppFactory, GvrLayout gvrLayout);
}
