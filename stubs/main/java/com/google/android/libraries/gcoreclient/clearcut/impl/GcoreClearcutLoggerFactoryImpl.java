package com.google.android.libraries.gcoreclient.clearcut.impl;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLogger;
import com.google.android.libraries.gcoreclient.clearcut.GcoreClearcutLoggerFactory;

/** Stand-in for gcore's Clearcut logger factory: loggers over Play services ClearcutLoggers. */
public final class GcoreClearcutLoggerFactoryImpl implements GcoreClearcutLoggerFactory {
  @Override
  public GcoreClearcutLogger getGcoreClearcutLogger(Context context, String logSource, String account) {
    return new GcoreClearcutLogger(new ClearcutLogger(context, logSource, account, null));
  }

  @Override
  public GcoreClearcutLogger getAnonymousGcoreClearcutLogger(Context context, String logSource) {
    return new GcoreClearcutLogger(new ClearcutLogger(context, logSource, null));
  }
}
