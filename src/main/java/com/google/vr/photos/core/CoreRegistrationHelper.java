/*
 * Passes a NativeMediaDataProvider to native code together with the registry's native handle.
 * register reads registry.nativeRegistry, so a null registry throws NullPointerException.
 */
package com.google.vr.photos.core;

import com.google.vr.internal.lullaby.Registry;

/** Hands photos/core providers to native code. */
public final class CoreRegistrationHelper {
  private CoreRegistrationHelper() {}

  private static native void nativeRegisterMediaDataProvider(
      long nativeRegistry, NativeMediaDataProvider provider);

  public static void register(Registry registry, NativeMediaDataProvider provider) {
    nativeRegisterMediaDataProvider(registry.nativeRegistry, provider);
  }
}
