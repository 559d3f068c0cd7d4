package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' Phenotype Configurations: a snapshot of a package's flags. */
public final class Configurations extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Configurations> CREATOR = new zzc();

  /** The token that commits this snapshot. */
  public final String snapshotToken;
  public final String serverToken;
  public final Configuration[] configurations;
  public final boolean isDelta;
  public final byte[] experimentToken;

  public Configurations(String snapshotToken, String serverToken, Configuration[] configurations,
      boolean isDelta, byte[] experimentToken) {
    this.snapshotToken = snapshotToken;
    this.serverToken = serverToken;
    this.configurations = configurations;
    this.isDelta = isDelta;
    this.experimentToken = experimentToken;
  }

  @Override
  public void writeToParcel(Parcel p, int f) {
    int start = zzd.zzf(p);
    zzd.zza(p, 2, snapshotToken, false);
    zzd.zza(p, 3, serverToken, false);
    zzd.zza(p, 4, configurations, f, false);
    zzd.zza(p, 5, isDelta);
    zzd.zza(p, 6, experimentToken, false);
    zzd.zzJ(p, start);
  }
}
