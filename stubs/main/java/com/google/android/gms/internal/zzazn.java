package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' wrapper of a TaskApiCall queued through a GoogleApi. */
public final class zzazn<A extends Api.zzb, T> implements zzbdf.Call {
  private final zzbdv<A, T> call;
  private final TaskCompletionSource<T> source;
  private final zzbdq exceptions;

  public zzazn(int type, zzbdv<A, T> call, TaskCompletionSource<T> source, zzbdq exceptions) {
    this.call = call;
    this.source = source;
    this.exceptions = exceptions;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void run(Api.zzb client) {
    try {
      call.zza((A) client, source);
    } catch (RemoteException | RuntimeException e) {
      fail(new Status(8, e.getMessage()));
    }
  }

  @Override
  public void fail(Status status) {
    source.trySetException(exceptions.zzt(status));
  }
}
