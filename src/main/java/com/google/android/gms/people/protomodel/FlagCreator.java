/*
 * Rebuilds a Flag2 by reading field headers up to the end position from zzd.zze, filling version
 * code, count and flag by id, and then calling the constructor.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class FlagCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Boolean flag = null;
        int end = zzd.zze(parcel);
        int versionCode = 0;
        // Field 3 stays null when it is absent from the parcel.
        Integer count = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The mask keeps the low 16 bits as the id. Id 2, which Flag2 never writes, would fall
            // to the default and leave all three values unchanged.
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 3:
                    count = zzd.zzh(parcel, readInt);
                    break;
                case 4:
                    flag = zzd.zzd(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new Flag2(versionCode, count, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Flag2[size];
    }
}
