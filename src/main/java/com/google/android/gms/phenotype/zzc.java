/*
 * Rebuilds a Configurations from a parcel. The loop reads headers up to the end position from zze
 * and fills the snapshot token (2), configuration name (3), Configuration array (4), reporting
 * flag (5) and dogfood bytes (6). It then passes the end position to zzG.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzc implements Parcelable.Creator
{
    public zzc() {}

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = com.google.android.gms.ads.identifier.zzd.zze( parcel );
        String serializedSnapshotToken = null;
        String configurationName = null;
        Configuration[] configurations = null;
        byte[] dogfoodId = null;
        boolean containsReportingMetadata = false;

        int read;
        while( parcel.dataPosition() < i)
        {
            read = parcel.readInt();
            // The default label comes first, but Java matches case labels in any order. The low 16
            // bits of the header pick the field, and unknown ids go to zzb with the full header.
            switch (0xffff & read) {

                default:
                    com.google.android.gms.ads.identifier.zzd.zzb( parcel, read );
                    break;
                case 2:
                    serializedSnapshotToken = com.google.android.gms.ads.identifier.zzd.zzq( parcel, read );
                    break;
                case 3:
                    configurationName = com.google.android.gms.ads.identifier.zzd.zzq( parcel, read );
                    break;
                case 4:
                    configurations = com.google.android.gms.ads.identifier.zzd.zzb( parcel, read, Configuration.CREATOR );
                    break;
                case 5:
                    containsReportingMetadata = com.google.android.gms.ads.identifier.zzd.zzc( parcel, read );
                    break;
                case 6:
                    dogfoodId = com.google.android.gms.ads.identifier.zzd.zzt( parcel,  read);
                    break;

            }


        }

        com.google.android.gms.ads.identifier.zzd.zzG( parcel, i );
        // Absent fields stay null, or false for the reporting flag.
        return new Configurations( serializedSnapshotToken, configurationName, configurations, containsReportingMetadata, dogfoodId );
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new Configurations[size];
    }
}
