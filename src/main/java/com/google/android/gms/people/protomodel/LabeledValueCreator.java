/*
 * Rebuilds a LabeledValue by reading headers up to the end position from zzd.zze and filling info,
 * value and label by id. A missing id leaves its value null, and an id 1 header, which
 * LabeledValue never writes, falls to the default.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class LabeledValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String label = null;
        int end = zzd.zze(parcel);
        Flag2 info = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // With the mask, a header of 0x00100004 gives id 4 and sets label; a later id 4 would
            // replace it.
            switch (65535 & readInt) {
                case 2:
                    info = zzd.zza(parcel, readInt, Flag2.CREATOR);
                    break;
                case 3:
                    value = zzd.zzq(parcel, readInt);
                    break;
                case 4:
                    label = zzd.zzq(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new LabeledValue(info, value, label);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabeledValue[size];
    }
}
