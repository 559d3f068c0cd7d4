/*
 * Builder that Phenotype.API uses to make its client. Each call returns a new py from the context,
 * looper, settings and callbacks, and drops the options argument.
 */
package com.google.android.gms.phenotype;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.py;

final class zzn extends Api.zza {


  zzn() {}

  @Override
  public final Api.zze zza(Context context, Looper looper, zzq clientSettings, Object nullObject, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener)
  {
    return new py( context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener );
  }
}
