package com.google.vr.gvr.platform.android;

/**
 * Creates the native part of a VrApp for this application.
 */
public interface VrAppFactory {
  /**
   * Creates one instance of the native VrApp and returns its handle.
   */
  public long createNativeVrApp();

  public boolean scanlineRacingRequested();

  /**
   * Takes the native handle as a long, the type createNativeVrApp returns.
   */
  public void onBeforeNativeVrAppInitialized(long vrappPointer);

  public void onNativeVrAppInitialized(long vrappPointer);
}
