/*
 * Rebuilds a TaggedValue by reading headers up to the end position from zzd.zze, filling version
 * code, info and tag by id, and passing them to the constructor once the loop ends.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class TaggedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzd.zze(parcel);
        Flag2 info = null;
        int versionCode = 0;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    // Hands the nested record to Flag2.CREATOR, so its own fields are parsed by
                    // FlagCreator; an absent id 2 leaves info null.
                    info = zzd.zza(parcel, readInt, Flag2.CREATOR);
                    break;
                case 3:
                    tag = zzd.zzq(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new TaggedValue(versionCode, info, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaggedValue[size];
    }
}
