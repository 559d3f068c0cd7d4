/*
 * Rebuilds a Configuration from a parcel by reading tagged fields until the end position from zze.
 * Field 2 is the int version, field 3 a Flag array built with Flag.CREATOR, and field 4 the
 * missing flag names.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzb implements Parcelable.Creator
{
    public zzb() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze( parcel );
        int version = 0;
        Flag[] flag = null;
        String[] missingFlags = null;

        int read;
        while( parcel.dataPosition() < i )
        {
            read = parcel.readInt();
            // Only the low 16 bits pick the field, so a header of 0x00100003 is read as field 3;
            // unknown ids go to zzb with the full header.
            switch (0xffff & read) {
                case 2:
                    version = com.google.android.gms.ads.identifier.zzd.zzg( parcel, read );
                    break;
                case 3:
                    flag = com.google.android.gms.ads.identifier.zzd.zzb( parcel, read, Flag.CREATOR );
                    break;
                case 4:
                    missingFlags = com.google.android.gms.ads.identifier.zzd.zzB( parcel, read );
                    break;

                default:
                    com.google.android.gms.ads.identifier.zzd.zzb( parcel, read );
                    break;
            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG(parcel, i);
        // Fields missing from the parcel stay at 0 or null.
        return new Configuration( version, flag, missingFlags );
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Configuration[size];
    }
}
