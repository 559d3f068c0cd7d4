/*
 * Rebuilds a zzn from a SafeParcel. It reads the end position, then walks field headers until it
 * reaches that position, matching ids 1, 2 and 3 to the version code, integer value and bundle
 * that zzn.writeToParcel writes.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzm implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int zze = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        // Fields absent from the parcel keep these defaults: 0, 0 and null.
        int i = 0;
        Bundle bundle = null;
        int i2 = 0;
        while (parcel.dataPosition() < zze) {
            int readInt = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            switch (65535 & readInt) {
                case 1:
                    i = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    i2 = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 3:
                    bundle = com.google.android.gms.ads.identifier.zzd.zzs(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.ads.identifier.zzd.zzG(parcel, zze);
        // The argument order is version code, value, bundle, matching the zzn constructor.
        return new zzn(i, i2, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzn[i];
    }
}
