/*
 * Rebuilds a Scope from a Parcel by reading tagged fields up to the end position from zzd.zze,
 * keeping field 1 as the version code and field 2 as the scope string.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class zzf implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = zzd.zze(parcel);
        int versionCode = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field, so 0x00050002 gives 2; a missing
            // field leaves 0 or null.
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    scopeUri = zzd.zzq(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new Scope(versionCode, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
