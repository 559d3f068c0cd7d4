/*
 * Rebuilds a Status from a Parcel: each tagged field up to the end from zzd.zze is matched by id,
 * and the four collected values go to the Status constructor, version code first.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class zzg implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int end = zzd.zze(parcel);
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids are matched, not positions, so field order in the parcel does not matter; 1000
            // holds the version code, and any id other than 1, 2, 3 or 1000 is passed to zzd.zzb.
            switch (65535 & readInt) {
                case 1:
                    statusCode = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    statusMessage = zzd.zzq(parcel, readInt);
                    break;
                case 3:
                    pendingIntent = zzd.zza(parcel, readInt, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = zzd.zzg(parcel, readInt);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        zzd.zzG(parcel, end);
        return new Status(versionCode, statusCode, statusMessage, pendingIntent);
    }
}
