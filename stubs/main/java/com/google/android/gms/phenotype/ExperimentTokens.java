package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' Phenotype ExperimentTokens: the tokens logged with events. */
public final class ExperimentTokens extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ExperimentTokens> CREATOR = new zzi();

  public final String user;
  public final byte[] directExperimentToken;
  final byte[][] gaiaCrossExperimentTokens;
  final byte[][] pseudonymousCrossExperimentTokens;
  final byte[][] alwaysCrossExperimentTokens;
  final byte[][] otherCrossExperimentTokens;
  final int[] weakExperimentIds;
  final byte[][] additionalDirectExperimentTokens;

  public ExperimentTokens(String user, byte[] direct, byte[][] gaia, byte[][] pseudonymous,
      byte[][] always, byte[][] other, int[] weakIds, byte[][] additionalDirect) {
    this.user = user;
    directExperimentToken = direct;
    gaiaCrossExperimentTokens = gaia;
    pseudonymousCrossExperimentTokens = pseudonymous;
    alwaysCrossExperimentTokens = always;
    otherCrossExperimentTokens = other;
    weakExperimentIds = weakIds;
    additionalDirectExperimentTokens = additionalDirect;
  }

  @Override
  public void writeToParcel(Parcel p, int f) {
    int start = zzd.zzf(p);
    zzd.zza(p, 2, user, false);
    zzd.zza(p, 3, directExperimentToken, false);
    zzd.zza(p, 4, gaiaCrossExperimentTokens, false);
    zzd.zza(p, 5, pseudonymousCrossExperimentTokens, false);
    zzd.zza(p, 6, alwaysCrossExperimentTokens, false);
    zzd.zza(p, 7, otherCrossExperimentTokens, false);
    zzd.zza(p, 8, weakExperimentIds, false);
    zzd.zza(p, 9, additionalDirectExperimentTokens, false);
    zzd.zzJ(p, start);
  }
}
