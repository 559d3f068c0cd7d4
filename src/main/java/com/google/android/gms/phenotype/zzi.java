/*
 * Rebuilds ExperimentTokens from a parcel, reading fields in any order until the end position from
 * zze. The fields are a snapshot token string (field 2), serialized token bytes (3), five arrays
 * of byte arrays (4 to 7 and 9) and an int array (8).
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzi implements Parcelable.Creator {

    public zzi() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        String snapshotToken = null;
        byte[] serializedExperimentTokens = null;
        // aarr through aarr3 hold fields 4 to 7 in that order.
        byte aarr[][] = null;
        byte aarr1[][] = null;
        byte aarr2[][] = null;
        byte aarr3[][] = null;
        byte aarr4[][] = null;
        int aint[] = null;

        int read;
        while( parcel.dataPosition() < i )
        {
            read = parcel.readInt();
            // The low 16 bits of the header select the field, so 0x00200008 is read as field 8;
            // ids outside 2 to 9 are passed to zzb with the full header.
            switch (0xffff & read) {
                default:
                    com.google.android.gms.ads.identifier.zzd.zzb( parcel, read );
                    break;
                case 2:
                    snapshotToken = com.google.android.gms.ads.identifier.zzd.zzq( parcel, read );
                    break;
                case 3:
                    serializedExperimentTokens = com.google.android.gms.ads.identifier.zzd.zzt( parcel, read );
                    break;
                case 4:
                    aarr = com.google.android.gms.ads.identifier.zzd.zzu( parcel, read );
                    break;
                case 5:
                    aarr1 = com.google.android.gms.ads.identifier.zzd.zzu( parcel, read );
                    break;
                case 6:
                    aarr2 = com.google.android.gms.ads.identifier.zzd.zzu( parcel, read );
                    break;
                case 7:
                    aarr3 = com.google.android.gms.ads.identifier.zzd.zzu( parcel, read );
                    break;
                case 8:
                    aint = com.google.android.gms.ads.identifier.zzd.zzw( parcel, read );
                    break;
                case 9:
                    aarr4 = com.google.android.gms.ads.identifier.zzd.zzu( parcel, read  );
                    break;

            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG( parcel, i );
        // Arguments follow field ids 2 to 9, so aarr4 from field 9 comes last, after the int
        // array; absent fields are passed as null.
        return new ExperimentTokens(snapshotToken, serializedExperimentTokens, aarr, aarr1, aarr2, aarr3, aint, aarr4);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ExperimentTokens[size];
    }
}
