package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;

/** Stand-in for Play services' wrapper of an ApiMethodImpl queued through a GoogleApi. */
public final class zzazl<A extends zzazv<?, ?>> implements zzbdf.Call {
  private final A call;

  public zzazl(int type, A call) {
    this.call = call;
  }

  @Override
  public void run(Api.zzb client) {
    call.zzb(client);
  }

  @Override
  public void fail(Status status) {
    call.zzu(status);
  }
}
