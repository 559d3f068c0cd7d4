/*
 * Rebuilds a zzbu from its parcel form by reading tagged fields until the end position given by
 * zze, selecting each by the low 16 bits of its tag. Field 2 is read as a raw IBinder and fields 4
 * and 5 as booleans; absent fields keep the defaults 0, null and false, and zzG is called with the
 * end position before the constructor runs.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class zzbv implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        int versionCode = 0;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean isSuccess = false;
        boolean fromServiceBroker = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    versionCode = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    iBinder = com.google.android.gms.ads.identifier.zzd.zzr(parcel, readInt);
                    break;
                case 3:
                    connectionResult = com.google.android.gms.ads.identifier.zzd.zza(parcel, readInt, ConnectionResult.CREATOR);
                    break;
                case 4:
                    isSuccess = com.google.android.gms.ads.identifier.zzd.zzc(parcel, readInt);
                    break;
                case 5:
                    fromServiceBroker = com.google.android.gms.ads.identifier.zzd.zzc(parcel, readInt);
                    break;
                default:
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.ads.identifier.zzd.zzG(parcel, end);
        // Argument order matches the zzbu constructor, so field 4 lands in zzaPU and field 5 in
        // zzaVv.
        return new zzbu(versionCode, iBinder, connectionResult, isSuccess, fromServiceBroker);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbu[size];
    }
}
