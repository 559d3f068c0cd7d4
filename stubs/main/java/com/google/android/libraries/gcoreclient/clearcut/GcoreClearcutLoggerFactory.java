package com.google.android.libraries.gcoreclient.clearcut;

import android.content.Context;

/** Stand-in for gcore's GcoreClearcutLoggerFactory. */
public interface GcoreClearcutLoggerFactory {
  GcoreClearcutLogger getGcoreClearcutLogger(Context context, String logSource, String account);

  GcoreClearcutLogger getAnonymousGcoreClearcutLogger(Context context, String logSource);
}
