package com.google.android.libraries.gcoreclient.clearcut;

import com.google.android.gms.clearcut.ClearcutLogger;

/** Stand-in for gcore's GcoreClearcutLogger over a Play services ClearcutLogger. */
public final class GcoreClearcutLogger {
  private final ClearcutLogger logger;

  public GcoreClearcutLogger(ClearcutLogger logger) {
    this.logger = logger;
  }

  public GcoreClearcutLogEventBuilder newEvent(byte[] bytes) {
    return new GcoreClearcutLogEventBuilder(logger.newEvent(bytes));
  }
}
