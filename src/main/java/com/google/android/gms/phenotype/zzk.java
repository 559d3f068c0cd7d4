/*
 * Rebuilds a Flag from a parcel, reading until the end position from zze. Field 2 is the name,
 * followed by a long (3), boolean (4), double (5), a second string (6), bytes (7) and two ints (8
 * and 9).
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzk implements Parcelable.Creator
{
    public zzk() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze( parcel );
        String name = null;
        String ver = null;
        byte serializedBytes[] = null;
        // Absent fields keep these defaults, so a parcel with only a name yields a Flag with 0,
        // false, 0.0 and null for the rest.
        long longValue = 0L;
        boolean boolValue = false;
        double doubleValue = 0.0D;
        int intValue = 0;
        int version = 0;

        int read;
        while( parcel.dataPosition() < i )
        {
            read = parcel.readInt();
            // The low 16 bits of the header select the field, e.g. 0x00080005 gives 5, the double;
            // unmatched ids go to zzb with the full header.
            switch (0xffff & read) {
                default:
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, read);
                    break;

                case 2:
                    name = com.google.android.gms.ads.identifier.zzd.zzq(parcel, read);
                    break;

                case 3:
                    longValue = com.google.android.gms.ads.identifier.zzd.zzi(parcel, read);
                    break;

                case 4:
                    boolValue = com.google.android.gms.ads.identifier.zzd.zzc(parcel, read);
                    break;

                case 5:
                    doubleValue = com.google.android.gms.ads.identifier.zzd.zzn(parcel, read);
                    break;

                case 6:
                    ver = com.google.android.gms.ads.identifier.zzd.zzq(parcel, read);
                    break;

                case 7:
                    serializedBytes = com.google.android.gms.ads.identifier.zzd.zzt(parcel, read );
                    break;
                case 8:
                    intValue = com.google.android.gms.ads.identifier.zzd.zzg( parcel, read );
                    break;
                case 9:
                    version = com.google.android.gms.ads.identifier.zzd.zzg( parcel, read );
                    break;

            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG(parcel, i);
        // Arguments follow field ids 2 to 9 in order, so the string from field 6 comes after the
        // double.
        return new Flag( name, longValue, boolValue, doubleValue, ver, serializedBytes, intValue, version );
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Flag[size];
    }

}
