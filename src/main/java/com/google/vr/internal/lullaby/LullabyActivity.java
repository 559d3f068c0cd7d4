/*
 * Builds the GvrLayout and VrAppView in onCreate and forwards lifecycle, low-memory and key calls
 * to the view. It also acts as the VrAppFactory, so it receives the native app's initialization
 * callbacks. onBeforeNativeVrAppInitialized creates the Java Registry and Config from the registry
 * the native app exposes, and getRegistry and setConfig depend on that having run.
 */
package com.google.vr.internal.lullaby;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.vr.gvr.platform.android.VrAppFactory;
import com.google.vr.gvr.platform.android.VrAppView;
import com.google.vr.gvr.platform.android.VrAppViewImpl;
import com.google.vr.ndk.base.GvrLayout;

/**
 * An activity hosting a native Lullaby VR app in a GvrLayout. Subclasses create the native app;
 * its registry is available from onBeforeNativeVrAppInitialized on.
 */
public abstract class LullabyActivity extends Activity implements VrAppFactory {
  protected GvrLayout gvrLayout;
  private VrAppView vrAppView;
  private Registry registry;
  private Config config;

  private static native long nativeGetRegistry(long nativeVrApp);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    gvrLayout = new GvrLayout(this);
    vrAppView = new VrAppViewImpl(this);
    vrAppView.startVrApp(this, gvrLayout);
    gvrLayout.setPresentationView(vrAppView.getVrAppSurfaceView());
    setContentView(gvrLayout);
  }

  @Override
  protected void onResume() {
    super.onResume();
    vrAppView.onResume();
  }

  @Override
  protected void onPause() {
    // The view is paused before super.onPause, mirroring onResume, which resumes it only after
    // super.onResume.
    vrAppView.onPause();
    super.onPause();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    vrAppView.onLowMemory();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    vrAppView.onActivityKeyDown(keyCode, event);
    // The key goes to the VR view first, and the return value still comes from Activity's default
    // handling; onKeyUp works the same way.
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    vrAppView.onActivityKeyUp(keyCode, event);
    return super.onKeyUp(keyCode, event);
  }

  /** The native app's registry; null until the native app is created. */
  public Registry getRegistry() {
    return registry;
  }

  public void setConfig(Event event) {
    // config is null until onBeforeNativeVrAppInitialized runs, so calling this earlier throws
    // NullPointerException.
    config.set(event);
  }

  public void setOnCloseButtonListener(Runnable listener) {
    vrAppView.setOnCloseButtonListener(listener);
  }

  /** Arguments for the native app; none are passed. */
  public String getCommandLineArgs() {
    return "";
  }

  @Override
  public boolean scanlineRacingRequested() {
    return false;
  }

  @Override
  public void onBeforeNativeVrAppInitialized(long nativeVrApp) {
    // nativeGetRegistry turns the native app handle into the value Registry stores as
    // nativeRegistry, and Config is built over that same registry.
    registry = Registry.createFromNativeSharedPtr(nativeGetRegistry(nativeVrApp));
    config = new Config(registry);
  }

  @Override
  public void onNativeVrAppInitialized(long nativeVrApp) {}
}
