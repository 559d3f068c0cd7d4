package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' Phenotype DogfoodsToken: opaque token bytes. */
public final class DogfoodsToken extends AbstractSafeParcelable {
  public static final Parcelable.Creator<DogfoodsToken> CREATOR = new zzd();

  public final byte[] token;

  public DogfoodsToken(byte[] token) {
    this.token = token;
  }

  @Override
  public void writeToParcel(Parcel p, int f) {
    int start = com.google.android.gms.ads.identifier.zzd.zzf(p);
    com.google.android.gms.ads.identifier.zzd.zza(p, 2, token, false);
    com.google.android.gms.ads.identifier.zzd.zzJ(p, start);
  }
}
