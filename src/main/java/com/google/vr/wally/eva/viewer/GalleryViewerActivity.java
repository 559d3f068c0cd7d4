/*
 * A native-backed gallery viewer: the class loads its native library when it is initialized, and
 * the library's name comes from a NativeProxy.PROXY_LIBRARY field when that class can be read. The
 * native VR app is created from the command-line arguments.
 */
package com.google.vr.wally.eva.viewer;

import android.os.StrictMode;

import java.lang.reflect.Field;

public class GalleryViewerActivity extends GalleryViewerBaseActivity {
  @Override
  public final long createNativeVrApp() {
    return nativeCreateVrApp(getCommandLineArgs());
  }

  @Override
  public final boolean scanlineRacingRequested() {
    return true;
  }

  private static native long nativeCreateVrApp(String commandLineArgs);

  static {
    String libraryName = "eva_gallery_viewer_apklib";
    try {
      Class<?> proxyClass =
          Class.forName(GalleryViewerActivity.class.getPackage().getName() + ".NativeProxy");
      Field libraryField = proxyClass.getDeclaredField("PROXY_LIBRARY");
      libraryName = (String) libraryField.get(null);
    } catch (Exception e) {
      // Ignore any exceptions and attempt to load the viewer library.
    }
    // Disk reads are allowed only for the library load, and the previous thread policy is restored
    // in finally even if loading throws.
    StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
    try {
      System.loadLibrary(libraryName);
    } finally {
      StrictMode.setThreadPolicy(policy);
    }
  }
}
