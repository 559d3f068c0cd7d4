package com.google.android.gms.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' TaskUtil: completes a task from a call's status and result. */
public final class zzbco {
  private zzbco() {}

  public static <T> void zza(Status status, T result, TaskCompletionSource<T> source) {
    if (source == null) {
      return;
    }
    if (status.isSuccess()) {
      source.trySetResult(result);
    } else {
      source.trySetException(new ApiException(status));
    }
  }
}
