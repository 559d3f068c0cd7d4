/*
 * Holds a context and a Handler on the main looper, so work posted to it runs on the UI thread.
 */
package com.google.vr.wally.eva.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DebugToast {
    public final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DebugToast(Context context) {
        this.context = context;
    }
}
