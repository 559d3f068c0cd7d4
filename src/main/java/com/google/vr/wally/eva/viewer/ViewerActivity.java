/*
 * Supplies the native VR app for the viewer and loads the native library when the class is first
 * loaded. createNativeVrApp passes the activity's command-line arguments to the native
 * constructor, so the library must already be loaded by the static block.
 */
package com.google.vr.wally.eva.viewer;

import android.os.StrictMode;

public class ViewerActivity extends ViewerBaseActivity {
    @Override
    public final boolean scanlineRacingRequested() {
        return true;
    }

    private static native long nativeCreateVrApp(String str);

    @Override
    public final long createNativeVrApp() {
        return nativeCreateVrApp(getCommandLineArgs());
    }

    static {
        // A proxy class may override the name of the native library to load.
        String str = "eva_viewer_apklib";
        try {
            // Looks up a static PROXY_LIBRARY field on a NativeProxy class in this package, and
            // any failure, such as a missing class or field, keeps the default name.
            str = (String) Class.forName(String.valueOf(ViewerActivity.class.getPackage().getName()).concat(".NativeProxy")).getDeclaredField("PROXY_LIBRARY").get(null);
        } catch (Exception unused) {
        }
        String valueOf = String.valueOf(str);
        if (valueOf.length() != 0) {
            "Loading native library ".concat(valueOf);
        } else {
            new String("Loading native library ");
        }
        // Loading a library reads from disk, so StrictMode disk reads are allowed for the call,
        // and the finally block restores the previous policy even if loading throws.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            System.loadLibrary(str);
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }
}
