/*
 * Fans every log call out to Android's logcat and to each Logger in loggers, under one shared tag
 * with the caller's tag folded into the message. Each level has two overloads, with and without a
 * Throwable, and all eight build the same "callerTag: message" line before writing it. Loggers can
 * be added or removed while lines are being written, because the list is copy-on-write.
 */
package com.google.vr180.common.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log. Every line goes to logcat under the app-wide {@link #tag}, as
 * "callerTag: message", and to each registered {@link Logger}.
 */
public final class Log {
  /** The logcat tag of every line; the caller's own tag is put in front of the message. */
  public static String tag = "VR180";

  /** Further sinks, such as the in-memory log attached to feedback reports. */
  public static final List<Logger> loggers = new CopyOnWriteArrayList<>();

  private Log() {}

  public static void setTag(String newTag) {
    // Takes effect for lines written after it; the field is static, so it changes the tag for the
    // whole app.
    tag = newTag;
  }

  public static void d(String callerTag, String msg) {
    String line = callerTag + ": " + msg;
    android.util.Log.d(tag, line);
    // Iterates a snapshot of the copy-on-write list, so a Logger added or removed meanwhile
    // affects only later lines and never raises ConcurrentModificationException.
    for (Logger logger : loggers) {
      // Loggers receive the shared tag and the prefixed line, not the caller's tag on its own.
      logger.d(tag, line);
    }
  }

  public static void d(String callerTag, String msg, Throwable t) {
    String line = callerTag + ": " + msg;
    android.util.Log.d(tag, line, t);
    for (Logger logger : loggers) {
      logger.d(tag, line, t);
    }
  }

  public static void i(String callerTag, String msg) {
    String line = callerTag + ": " + msg;
    android.util.Log.i(tag, line);
    for (Logger logger : loggers) {
      logger.i(tag, line);
    }
  }

  public static void i(String callerTag, String msg, Throwable t) {
    String line = callerTag + ": " + msg;
    android.util.Log.i(tag, line, t);
    for (Logger logger : loggers) {
      logger.i(tag, line, t);
    }
  }

  public static void w(String callerTag, String msg) {
    String line = callerTag + ": " + msg;
    android.util.Log.w(tag, line);
    for (Logger logger : loggers) {
      logger.w(tag, line);
    }
  }

  public static void w(String callerTag, String msg, Throwable t) {
    String line = callerTag + ": " + msg;
    android.util.Log.w(tag, line, t);
    for (Logger logger : loggers) {
      logger.w(tag, line, t);
    }
  }

  public static void e(String callerTag, String msg) {
    String line = callerTag + ": " + msg;
    android.util.Log.e(tag, line);
    for (Logger logger : loggers) {
      logger.e(tag, line);
    }
  }

  public static void e(String callerTag, String msg, Throwable t) {
    String line = callerTag + ": " + msg;
    android.util.Log.e(tag, line, t);
    for (Logger logger : loggers) {
      logger.e(tag, line, t);
    }
  }
}
