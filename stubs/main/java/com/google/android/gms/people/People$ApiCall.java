package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.iy;
import com.google.android.gms.internal.lt;

/** Stand-in for Play services' People call that loads the device's account owners. */
public final class People$ApiCall<R extends Result> extends com.google.android.gms.internal.zzazv<R, iy> {
  private final Graph$LoadOwnersOptions options;

  public People$ApiCall(GoogleApiClient client, Graph$LoadOwnersOptions options) {
    super(People.API_1P, client);
    this.options = options;
  }

  @Override
  protected Result zza(Status status) {
    return new lt(status);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void zza(iy client) {
    setResult((R) client.loadOwners(options));
  }
}
