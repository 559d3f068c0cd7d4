package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzc;

/**
 * Stand-in for Play services' request for a service (GetServiceRequest), as it arrives: who asks,
 * for which account and scopes, with which extras and features.
 */
public final class zzy {
  public final int version;
  public final int serviceId;
  public final int clientVersion;
  public final String callingPackage;
  public final IBinder accountAccessor;
  public final Scope[] scopes;
  public final Bundle extras;
  public final Account account;
  public final zzc[] features;

  zzy(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
      Scope[] scopes, Bundle extras, Account account, zzc[] features) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientVersion = clientVersion;
    this.callingPackage = callingPackage;
    this.accountAccessor = accountAccessor;
    this.scopes = scopes;
    this.extras = extras;
    this.account = account;
    this.features = features;
  }
}
