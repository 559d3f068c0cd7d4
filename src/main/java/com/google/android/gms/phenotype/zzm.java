/*
 * Rebuilds FlagOverrides from a parcel and serves as FlagOverrides.CREATOR. Field 2, the id that
 * writeToParcel uses, becomes an ArrayList of FlagOverride built by FlagOverride.CREATOR.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class zzm implements Parcelable.Creator
{
    public zzm() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        ArrayList<FlagOverride> overrides = null;

        while (parcel.dataPosition() < i)
        {
            int read = parcel.readInt();
            // Other field ids are skipped through zzb with the full header.
            switch (0xffff &read) {
                case 2:
                    overrides = com.google.android.gms.ads.identifier.zzd.zzc(parcel, read, FlagOverride.CREATOR);
                    break;
                default:
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, read);
                    break;

            }
        }

        com.google.android.gms.ads.identifier.zzd.zzG(parcel, i);
        // If field 2 is absent, the list passed on is null.
        return new FlagOverrides(overrides);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new FlagOverrides[size];
    }
}
