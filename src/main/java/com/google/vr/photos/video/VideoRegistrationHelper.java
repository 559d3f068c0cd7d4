/*
 * Registers a Java VideoProvider with the native registry through a native method.
 */
package com.google.vr.photos.video;

import com.google.vr.internal.lullaby.Registry;

public final class VideoRegistrationHelper {

    private static native void nativeRegisterVideoProvider(long nativeRegistry, VideoProvider videoProvider);

    public static void register(Registry registry, VideoProvider videoProvider) {
        // Only the registry's nativeRegistry handle is passed to native code, not the Registry
        // object itself.
        nativeRegisterVideoProvider(registry.nativeRegistry, videoProvider);
    }
}
