package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiMethodImpl: an API call that runs against its API's client and
 * sets its own result; a call that throws ends with an INTERNAL_ERROR (8) result.
 */
public abstract class zzazv<R, A extends Api.zzb> extends PendingResult<R> implements zzazw<R> {
  private final Api<?> api;

  protected zzazv(Api<?> api, GoogleApiClient client) {
    this.api = api;
  }

  /** The key of the client this call runs on. */
  public final Api.zzc<?> zzqE() {
    return api.zzqE();
  }

  /** Marks a call made through a GoogleApi; such calls run on the GoogleApi's own client. */
  public final void zzrf() {}

  /** The result that stands for a failure with {@code status}. */
  protected abstract Result zza(Status status);

  /** Runs the call on {@code client}. */
  protected abstract void zza(A client) throws RemoteException;

  /** Runs the call, turning a failure into a failed result. */
  @SuppressWarnings("unchecked")
  public final void zzb(Api.zzb client) {
    try {
      zza((A) client);
    } catch (RemoteException | RuntimeException e) {
      zzu(new Status(8, e.getMessage()));
    }
  }

  /** Ends the call with the failure result for {@code status}. */
  @SuppressWarnings("unchecked")
  public final void zzu(Status status) {
    setResult((R) zza(status));
  }
}
