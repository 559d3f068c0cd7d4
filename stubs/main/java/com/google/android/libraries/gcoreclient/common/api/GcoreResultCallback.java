package com.google.android.libraries.gcoreclient.common.api;

/** Stand-in for gcore's GcoreResultCallback. */
public interface GcoreResultCallback<R extends GcoreResult> {
  void onResult(R result);
}
