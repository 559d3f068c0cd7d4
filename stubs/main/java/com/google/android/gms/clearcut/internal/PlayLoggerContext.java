package com.google.android.gms.clearcut.internal;

/** Stand-in for Play services' PlayLoggerContext: who logs an event and where it goes. */
public final class PlayLoggerContext {
  public final String packageName;
  public final int packageVersionCode;
  public final int logSource;
  public final String logSourceName;
  public final String uploadAccountName;
  public final String loggingId;
  public final boolean isAnonymous;
  public final int qosTier;

  public PlayLoggerContext(String packageName, int packageVersionCode, int logSource,
      String logSourceName, String uploadAccountName, String loggingId, boolean isAnonymous,
      int qosTier) {
    this.packageName = packageName;
    this.packageVersionCode = packageVersionCode;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.uploadAccountName = uploadAccountName;
    this.loggingId = loggingId;
    this.isAnonymous = isAnonymous;
    this.qosTier = qosTier;
  }
}
