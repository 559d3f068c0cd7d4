package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.zza;
import com.google.android.gms.common.zzc;

/**
 * Stand-in for Play services' request for a service (GetServiceRequest): who asks, for which
 * account and scopes, with which extras and features. Its parcel form is a SafeParcel object
 * with the ids zzz reads back.
 */
public final class zzy extends zza {
  public final int version;
  public final int serviceId;
  public final int clientVersion;
  /** The calling package. */
  public String zzaUB;
  /** The binder of the account accessor. */
  public IBinder zzaUC;
  public Scope[] zzaUD;
  public Bundle zzaUE;
  public Account zzaUF;
  public zzc[] zzaUG;

  /** A new request for service {@code serviceId}. */
  zzy(int serviceId) {
    this(0, serviceId, 0, null, null, null, null, null, null);
  }

  zzy(int version, int serviceId, int clientVersion, String callingPackage, IBinder accountAccessor,
      Scope[] scopes, Bundle extras, Account account, zzc[] features) {
    this.version = version;
    this.serviceId = serviceId;
    this.clientVersion = clientVersion;
    zzaUB = callingPackage;
    zzaUC = accountAccessor;
    zzaUD = scopes;
    zzaUE = extras;
    zzaUF = account;
    zzaUG = features;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zzc(p, 1, version);
    zzd.zzc(p, 2, serviceId);
    zzd.zzc(p, 3, clientVersion);
    zzd.zza(p, 4, zzaUB, false);
    zzd.zza(p, 5, zzaUC, false);
    zzd.zza(p, 6, zzaUD, flags, false);
    zzd.zza(p, 7, zzaUE, false);
    zzd.zza(p, 8, zzaUF, flags, false);
    zzd.zza(p, 10, zzaUG, flags, false);
    zzd.zzJ(p, start);
  }
}
