package com.google.android.libraries.gcoreclient.common.api;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.gcoreclient.common.api.support.GcoreStatusImpl;

/** Stand-in for gcore's GcorePendingResult over a Play services pending status. */
public final class GcorePendingResult<R extends GcoreResult> {
  private final PendingResult<Status> pending;

  public GcorePendingResult(PendingResult<Status> pending) {
    this.pending = pending;
  }

  @SuppressWarnings("unchecked")
  public void setResultCallback(GcoreResultCallback<R> callback) {
    pending.setResultCallback(status -> callback.onResult((R) new GcoreStatusImpl(status)));
  }
}
