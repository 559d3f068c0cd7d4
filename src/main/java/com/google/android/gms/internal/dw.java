/*
 * Parcelable creator that rebuilds a dv from a parcel by reading fields up to an end position and
 * passing the one string it keeps to the dv constructor.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class dw implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = zzd.zze(parcel);
        while (parcel.dataPosition() < end) {
            // Casting this header int to char keeps only its low 16 bits, and those bits select
            // the case.
            int readInt = parcel.readInt();
            // Field id 2 carries the string value; all other fields are skipped.
            switch ((char) readInt) {
                case 2:
                    str = zzd.zzq(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        // If no field with id 2 appears, str stays null and dv is built with null.
        return new dv(str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new dv[i];
    }
}
