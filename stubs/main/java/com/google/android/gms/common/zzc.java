package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

/**
 * Stand-in for Play services' API feature: a name and a version, which a client and a service
 * tell each other. Its parcel form is a SafeParcel object: 1 the name, 2 the version.
 */
public final class zzc implements Parcelable {
  public static final Parcelable.Creator<zzc> CREATOR = new Parcelable.Creator<zzc>() {
    @Override
    public zzc createFromParcel(Parcel p) {
      int end = zzd.zze(p);
      String name = null;
      long version = 0;
      while (p.dataPosition() < end) {
        int h = p.readInt();
        if ((h & 0xffff) == 1) {
          name = zzd.zzq(p, h);
        } else if ((h & 0xffff) == 2) {
          version = zzd.zzi(p, h);
        } else {
          zzd.zzb(p, h);
        }
      }
      zzd.zzG(p, end);
      return new zzc(name, version);
    }

    @Override
    public zzc[] newArray(int size) {
      return new zzc[size];
    }
  };

  public final String name;
  public final long version;

  public zzc(String name, long version) {
    this.name = name;
    this.version = version;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    int start = zzd.zzf(p);
    zzd.zza(p, 1, name, false);
    zzd.zza(p, 2, version);
    zzd.zzJ(p, start);
  }
}
