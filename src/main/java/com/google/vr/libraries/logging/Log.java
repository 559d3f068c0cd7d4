package com.google.vr.libraries.logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging front: each message goes to every registered logger under the common {@link #tag},
 * prefixed with the caller's own tag ("Caller: message").
 */
public final class Log {
  public static final List<Logger> loggers = new CopyOnWriteArrayList<>();
  public static String tag = "";

  private Log() {}

  public static void d(String callerTag, String msg) {
    for (Logger logger : loggers) {
      logger.d(tag, callerTag + ": " + msg);
    }
  }

  public static void i(String callerTag, String msg) {
    for (Logger logger : loggers) {
      logger.i(tag, callerTag + ": " + msg);
    }
  }

  public static void w(String callerTag, String msg) {
    for (Logger logger : loggers) {
      logger.w(tag, callerTag + ": " + msg);
    }
  }

  public static void e(String callerTag, String msg) {
    for (Logger logger : loggers) {
      logger.e(tag, callerTag + ": " + msg);
    }
  }

  public static void d(String callerTag, String msg, Throwable t) {
    for (Logger logger : loggers) {
      logger.d(tag, callerTag + ": " + msg, t);
    }
  }

  public static void i(String callerTag, String msg, Throwable t) {
    for (Logger logger : loggers) {
      logger.i(tag, callerTag + ": " + msg, t);
    }
  }

  public static void w(String callerTag, String msg, Throwable t) {
    for (Logger logger : loggers) {
      logger.w(tag, callerTag + ": " + msg, t);
    }
  }

  public static void e(String callerTag, String msg, Throwable t) {
    for (Logger logger : loggers) {
      logger.e(tag, callerTag + ": " + msg, t);
    }
  }
}
