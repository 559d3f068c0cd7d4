package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

/**
 * Stand-in for Play services' NamedEvent creator: reads back the fields NamedEvent writes (2 name,
 * 3 params, 4 origin, 5 timestamp), skipping any other.
 */
public final class NamedEventCreator implements Parcelable.Creator<NamedEvent> {
  @Override
  public NamedEvent createFromParcel(Parcel parcel) {
    int end = zzd.zze(parcel);
    String name = null;
    String origin = null;
    ParcelableBundle params = null;
    long timestamp = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      switch (header & 0xffff) {
        case 2: name = zzd.zzq(parcel, header); break;
        case 3: params = zzd.zza(parcel, header, ParcelableBundle.CREATOR); break;
        case 4: origin = zzd.zzq(parcel, header); break;
        case 5: timestamp = zzd.zzi(parcel, header); break;
        default: zzd.zzb(parcel, header);
      }
    }
    zzd.zzG(parcel, end);
    return new NamedEvent(name, params, origin, timestamp);
  }

  @Override
  public NamedEvent[] newArray(int size) {
    return new NamedEvent[size];
  }
}
