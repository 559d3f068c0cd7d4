package com.google.vr.libraries.logging;

/** A destination for the messages given to {@link Log}. */
public interface Logger {
  void d(String tag, String msg);

  void i(String tag, String msg);

  void w(String tag, String msg);

  void e(String tag, String msg);

  void d(String tag, String msg, Throwable t);

  void i(String tag, String msg, Throwable t);

  void w(String tag, String msg, Throwable t);

  void v(String tag, String msg, Throwable t);

  void e(String tag, String msg, Throwable t);
}
