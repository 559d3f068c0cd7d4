package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' FlagOverride: a flag value forced for one identifier. */
public final class FlagOverride extends AbstractSafeParcelable {
  public static final Parcelable.Creator<FlagOverride> CREATOR = new zzl();

  public final String identifierType;
  public final String identifier;
  public final Flag flag;
  public final boolean isAggressive;

  public FlagOverride(String identifierType, String identifier, Flag flag, boolean isAggressive) {
    this.identifierType = identifierType;
    this.identifier = identifier;
    this.flag = flag;
    this.isAggressive = isAggressive;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FlagOverride)) {
      return false;
    }
    FlagOverride f = (FlagOverride) o;
    return zzd.equal(identifierType, f.identifierType) && zzd.equal(identifier, f.identifier)
        && zzd.equal(flag, f.flag) && isAggressive == f.isAggressive;
  }

  @Override
  public int hashCode() {
    return java.util.Arrays.hashCode(new Object[] {identifierType, identifier, flag, isAggressive});
  }

  /** Appends "FlagOverride(type, id, flag, aggressive)" to {@code sb}. */
  public String toString(StringBuilder sb) {
    sb.append("FlagOverride(").append(identifierType).append(", ").append(identifier).append(", ");
    flag.toString(sb);
    return sb.append(", ").append(isAggressive).append(")").toString();
  }

  @Override
  public String toString() {
    return toString(new StringBuilder());
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zza(p, 2, identifierType, false);
    zzd.zza(p, 3, identifier, false);
    zzd.zza(p, 4, flag, flags, false);
    zzd.zza(p, 5, isAggressive);
    zzd.zzJ(p, start);
  }
}
