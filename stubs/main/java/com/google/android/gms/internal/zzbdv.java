package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Play services' TaskApiCall: a call that completes a task from its client. */
public abstract class zzbdv<A extends Api.zzb, TResult> {
  protected abstract void zza(A client, TaskCompletionSource<TResult> source) throws RemoteException;
}
