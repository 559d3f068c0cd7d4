package com.google.android.libraries.gcoreclient.common;

/** Stand-in for gcore's GcoreConnectionResult. */
public interface GcoreConnectionResult {
  int getErrorCode();
}
