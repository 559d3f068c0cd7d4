package com.google.vr.wally.eva.common;

import android.os.Looper;

import com.google.common.base.Preconditions;

/** Crashes if called on the main thread. */
public final class MainThreadCheck {

    private static boolean testingOverride = false;

    public static void assertNotMainThread() {
        // The condition is true only when the caller is not on the main looper's thread.
        Preconditions.checkState(!Looper.getMainLooper().isCurrentThread());
    }
}
