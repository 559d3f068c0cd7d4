package com.google.android.gms.feedback;

/** Stand-in for Play services' LogOptions: which logcat lines go with a feedback report. */
public final class LogOptions {
  /** Collects the options. */
  public static final class Builder {
    public String mLogFilter;
  }

  public final String logFilter;
  public final boolean includeRadioLogs;

  public LogOptions(String logFilter, boolean includeRadioLogs) {
    this.logFilter = logFilter;
    this.includeRadioLogs = includeRadioLogs;
  }
}
