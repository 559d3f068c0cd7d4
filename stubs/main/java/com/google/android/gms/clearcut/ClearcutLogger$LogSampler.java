package com.google.android.gms.clearcut;

/** Stand-in for Play services' ClearcutLogger.LogSampler: decides whether an event is logged. */
public interface ClearcutLogger$LogSampler {
  boolean shouldLog(String logSourceName, int logSource);
}
