/*
 * Rebuilds a BitmapTeleporter from a Parcel: tagged fields up to the end from zzd.zze give field 1
 * the version code, field 2 a ParcelFileDescriptor read through its CREATOR and field 3 an int
 * passed on as type.
 */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class zza implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = zzd.zze(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Fields are matched by the low 16 bits of the header, so order does not matter;
            // absent ones stay 0 or null and other ids go to zzd.zzb.
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    parcelFileDescriptor = zzd.zza(parcel, readInt, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = zzd.zzg(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
