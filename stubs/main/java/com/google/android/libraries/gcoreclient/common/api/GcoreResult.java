package com.google.android.libraries.gcoreclient.common.api;

/** Stand-in for gcore's GcoreResult: whether a Play services call succeeded. */
public interface GcoreResult {
  boolean isSuccess();
}
