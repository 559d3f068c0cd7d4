package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Stand-in for Play services' measurement settings parcel, one of the fields of EventParams. The
 * code here reads none of its values, so it writes none and skips any it is given.
 */
public final class AdSettings extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AdSettings> CREATOR = new Parcelable.Creator<AdSettings>() {
    @Override
    public AdSettings createFromParcel(Parcel parcel) {
      parcel.setDataPosition(zzd.zze(parcel));
      return new AdSettings();
    }

    @Override
    public AdSettings[] newArray(int size) {
      return new AdSettings[size];
    }
  };

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    zzd.zzJ(parcel, zzd.zzf(parcel));
  }
}
