/*
 * Creates a native VR app the first time a GL surface appears and keeps its handle, with 0 meaning
 * none. The factory hears about each new handle twice, first through
 * onBeforeNativeVrAppInitialized and then through onNativeVrAppInitialized, both on the GL thread.
 * shutdown resets the handle, so the next onSurfaceCreated builds a fresh app.
 */
package com.google.vr.gvr.platform.android;

import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.google.vr.ndk.base.GvrLayout;
import com.google.vr.ndk.base.GvrUiLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Runs a VR app on the GL thread: the first surface creates the native app through the factory
 * and reports its initialisation; drawing, input and lifecycle are the native app's own work.
 */
public class VrAppRenderer implements GLSurfaceView.Renderer {
  private final VrAppFactory vrAppFactory;
  public final GvrUiLayout uiLayout;
  public boolean transitionViewEnabled;
  private long nativeVrApp;

  public VrAppRenderer(VrAppFactory vrAppFactory, GvrLayout gvrLayout) {
    this.vrAppFactory = vrAppFactory;
    this.uiLayout = gvrLayout.getUiLayout();
  }

  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    // GLSurfaceView calls this again whenever the surface or EGL context is recreated, and the
    // zero check keeps a recreated surface from creating a second native app.
    if (nativeVrApp == 0) {
      nativeVrApp = vrAppFactory.createNativeVrApp();
      vrAppFactory.onBeforeNativeVrAppInitialized(nativeVrApp);
      vrAppFactory.onNativeVrAppInitialized(nativeVrApp);
    }
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {}

  @Override
  public void onDrawFrame(GL10 gl) {}

  public void onLowMemory() {}

  public void onKeyDown(int keyCode, KeyEvent event) {}

  public void onKeyUp(int keyCode, KeyEvent event) {}

  public void onPause() {}

  public void onResume() {}

  public void refreshViewerProfile() {}

  public void onTrigger() {}

  /** Drops the native app; a new surface creates it again. */
  public void shutdown() {
    nativeVrApp = 0;
  }
}
