/*
 * Rebuilds a ContactDetails from a Parcel by reading field headers until the end position returned
 * by zzd.zze, choosing by each header's id which local variable to fill, then passing them all to
 * the constructor. Any field that never appears keeps its starting value: null for objects and 0
 * for the version code.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class ContactDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String address = null;
        int end = zzd.zze(parcel);
        Flag2 info = null;
        String phone = null;
        String email = null;
        String title = null;
        String name = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the case: a header of 0x00080003 masks to 3 and fills
            // name, while the full int still goes to the reader. A repeated id overwrites the
            // earlier value.
            switch (65535 & readInt) {
                case 1:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    info = zzd.zza(parcel, readInt, Flag2.CREATOR);
                    break;
                case 3:
                    name = zzd.zzq(parcel, readInt);
                    break;
                case 4:
                    title = zzd.zzq(parcel, readInt);
                    break;
                case 5:
                    email = zzd.zzq(parcel, readInt);
                    break;
                case 6:
                    phone = zzd.zzq(parcel, readInt);
                    break;
                case 7:
                    address = zzd.zzq(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new ContactDetails(versionCode, info, name, title, email, phone, address);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactDetails[size];
    }
}
