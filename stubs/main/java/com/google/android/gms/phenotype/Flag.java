package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for Play services' Phenotype Flag: a named value of one of several kinds. */
public final class Flag extends AbstractSafeParcelable {
  public static final Parcelable.Creator<Flag> CREATOR = new zzk();

  public final String name;
  final long longValue;
  final boolean boolValue;
  final double doubleValue;
  final String stringValue;
  final byte[] bytesValue;
  public final int flagValueType;
  public final int flagStorageType;

  public Flag(String name, long longValue, boolean boolValue, double doubleValue, String stringValue,
      byte[] bytesValue, int flagValueType, int flagStorageType) {
    this.name = name;
    this.longValue = longValue;
    this.boolValue = boolValue;
    this.doubleValue = doubleValue;
    this.stringValue = stringValue;
    this.bytesValue = bytesValue;
    this.flagValueType = flagValueType;
    this.flagStorageType = flagStorageType;
  }

  /** Appends "Flag(name, value)" to {@code sb}. */
  public String toString(StringBuilder sb) {
    sb.append("Flag(").append(name).append(", ");
    switch (flagValueType) {
      case 1: sb.append(longValue); break;
      case 2: sb.append(boolValue); break;
      case 3: sb.append(doubleValue); break;
      case 4: sb.append("'").append(stringValue).append("'"); break;
      case 5: sb.append(bytesValue == null ? "null" : bytesValue.length + " bytes"); break;
      default: sb.append("?");
    }
    return sb.append(")").toString();
  }

  @Override
  public String toString() {
    return toString(new StringBuilder());
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zza(p, 2, name, false);
    zzd.zza(p, 3, longValue);
    zzd.zza(p, 4, boolValue);
    zzd.zza(p, 5, doubleValue);
    zzd.zza(p, 6, stringValue, false);
    zzd.zza(p, 7, bytesValue, false);
    zzd.zzc(p, 8, flagValueType);
    zzd.zzc(p, 9, flagStorageType);
    zzd.zzJ(p, start);
  }
}
