package com.google.android.libraries.gcoreclient.clearcut;

import com.google.android.gms.clearcut.ClearcutLogger$LogEventBuilder;
import com.google.android.libraries.gcoreclient.common.api.GcorePendingResult;
import com.google.android.libraries.gcoreclient.common.api.GcoreResult;

/** Stand-in for gcore's GcoreClearcutLogEventBuilder over a Play services event builder. */
public final class GcoreClearcutLogEventBuilder {
  private final ClearcutLogger$LogEventBuilder builder;

  GcoreClearcutLogEventBuilder(ClearcutLogger$LogEventBuilder builder) {
    this.builder = builder;
  }

  public GcoreClearcutLogEventBuilder setUploadAccountName(String accountName) {
    builder.uploadAccountName = accountName;
    return this;
  }

  public GcorePendingResult<GcoreResult> logAsync() {
    return new GcorePendingResult<>(builder.logAsync());
  }
}
