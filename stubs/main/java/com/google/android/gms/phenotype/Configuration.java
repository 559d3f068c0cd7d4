package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' Phenotype Configuration: the flags of one flag set version. */
public final class Configuration extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Configuration> CREATOR = new zzb();

  public final int version;
  public final Flag[] flags;
  public final String[] deleteFlags;

  public Configuration(int version, Flag[] flags, String[] deleteFlags) {
    this.version = version;
    this.flags = flags;
    this.deleteFlags = deleteFlags;
  }

  @Override
  public void writeToParcel(Parcel p, int f) {
    int start = zzd.zzf(p);
    zzd.zzc(p, 2, version);
    zzd.zza(p, 3, flags, f, false);
    zzd.zza(p, 4, deleteFlags, false);
    zzd.zzJ(p, start);
  }
}
