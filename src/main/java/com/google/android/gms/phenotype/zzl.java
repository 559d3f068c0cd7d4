/*
 * Rebuilds a FlagOverride from a parcel, reading until the end position from zze. It reads two
 * strings (fields 2 and 3), one Flag built by Flag.CREATOR (4) and a boolean (5), and passes them
 * to the constructor in field order.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzl implements Parcelable.Creator
{
    public zzl() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        String identifierType = null;
        String identifier = null;
        Flag flag = null;
        boolean isAggressive = false;

        int read;
        while( parcel.dataPosition() < i )
        {
            read = parcel.readInt();
            // Only the low 16 bits of the header pick the field; other ids go to zzb with the full
            // header.
            switch (0xffff & read) {
                default:
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, read);
                    break;

                case 2:
                    identifierType = com.google.android.gms.ads.identifier.zzd.zzq(parcel, read);
                    break;

                case 3:
                    identifier = com.google.android.gms.ads.identifier.zzd.zzq(parcel, read);
                    break;

                case 4:
                    // Reads a single Flag, unlike the Flag array read in zzb; if this field is
                    // absent, the override gets a null flag.
                    flag = com.google.android.gms.ads.identifier.zzd.zza(parcel, read, Flag.CREATOR);
                    break;

                case 5:
                    isAggressive = com.google.android.gms.ads.identifier.zzd.zzc(parcel, read);
                    break;
            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG(parcel, i);
        return new FlagOverride( identifierType, identifier, flag, isAggressive );
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new FlagOverride[size];
    }
}
