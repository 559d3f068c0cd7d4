/*
 * Passes the registry's native handle to a native method that registers an Android string
 * localizer with it.
 */
package com.google.vr.photos.viewer;

import com.google.vr.internal.lullaby.Registry;

public final class ViewerRegistrationHelper {
  public static void registerAndroidStringLocalizer(Registry registry) {
    nativeRegisterAndroidStringLocalizer(registry.nativeRegistry);
  }

  private static native void nativeRegisterAndroidStringLocalizer(long nativeRegistry);
}
