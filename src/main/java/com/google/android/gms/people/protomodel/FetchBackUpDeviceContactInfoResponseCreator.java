package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

import java.util.ArrayList;

public final class FetchBackUpDeviceContactInfoResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = zzd.zze(parcel);
        int n = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            final int dataPosition = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch ((char) dataPosition) {
                case '\u0001': {
                    n = zzd.zzg(parcel, dataPosition);
                    continue;
                }
                case '\u0002': {
                    list = zzd.zzc(parcel, dataPosition, BackedUpContactsPerDeviceEntity.CREATOR);
                    continue;
                }
                default: {
                    zzd.zzb(parcel, dataPosition);
                    continue;
                }
            }
        }
        zzd.zzG(parcel, end);
        return new FetchBackUpDeviceContactInfoResponseEntity(n, list);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new FetchBackUpDeviceContactInfoResponseEntity[n];
    }
}
