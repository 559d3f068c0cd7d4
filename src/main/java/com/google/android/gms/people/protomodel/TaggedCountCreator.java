/*
 * Reads a TaggedCount from a Parcel. It loops over field headers until the end position from
 * zzd.zze, takes the version code from id 1, a tag string from id 2 and a boxed count from id 3,
 * and passes the three to the constructor.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class TaggedCountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // As in FlagCreator, a missing id 3 leaves count null.
        Integer count = null;
        int end = zzd.zze(parcel);
        String tag = null;
        // Stays 0 when id 1 is absent, the same default the other creators use.
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    tag = zzd.zzq(parcel, readInt);
                    break;
                case 3:
                    count = zzd.zzh(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new TaggedCount(versionCode, tag, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TaggedCount[size];
    }
}
