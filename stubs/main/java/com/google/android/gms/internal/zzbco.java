package com.google.android.gms.internal;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' TaskUtil: completes a task from a call's status and result; and the
 * instant-app check measurement calls on the same name.
 */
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

  /** Whether the app runs as an instant app. */
  public static boolean zzaT(Context context) {
    return Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp();
  }
}
