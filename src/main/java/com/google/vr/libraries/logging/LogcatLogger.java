/*
 * Sends log calls to the Android system log. Only warning and error calls write anything, with or
 * without a throwable. Debug, info and verbose calls return without output.
 */
package com.google.vr.libraries.logging;

import com.google.vr180.common.logging.Logger;

public final class LogcatLogger implements Logger {
    @Override
    public final void d(String tag, String msg) {

    }

    @Override
    public final void i(String tag, String msg) {

    }

    @Override
    public final void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    @Override
    public final void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    @Override
    public final void d(String tag, String msg, Throwable t) {

    }

    @Override
    public final void i(String tag, String msg, Throwable t) {

    }

    @Override
    public final void w(String tag, String msg, Throwable t) {
        android.util.Log.w(tag, msg, t);
    }

    @Override
    public final void v(String tag, String msg, Throwable t) {

    }

    @Override
    public final void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }
}
