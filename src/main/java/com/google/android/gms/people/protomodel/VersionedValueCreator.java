/*
 * Rebuilds a VersionedValueEntity from a Parcel. It reads field headers until the end position and
 * stores the version code, Flag2 payload and timestamp by field id.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class VersionedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = zzd.zze(parcel);
        // When a field is missing, the defaults are version code 0 and a null payload and
        // timestamp.
        int n = 0;
        Flag2 payload = null;
        Long timestamp = null;
        while (parcel.dataPosition() < end) {
            final int dataPosition = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch (0xffff & dataPosition) {
                // Ids 1 to 3 mirror VersionedValueEntity.writeToParcel (version, payload,
                // timestamp), so both sides must change together.
                case 1: {
                    n = zzd.zzg(parcel, dataPosition);
                    continue;
                }
                case 2: {
                    payload = zzd.zza(parcel, dataPosition, Flag2.CREATOR);
                    continue;
                }
                case 3: {
                    timestamp = zzd.zzj(parcel, dataPosition);
                    continue;
                }
                default: {
                    zzd.zzb(parcel, dataPosition);
                    continue;
                }
            }
        }
        // This runs only after the loop, so the entity is built from whichever fields were seen,
        // in whatever order they came.
        zzd.zzG(parcel, end);
        return new VersionedValueEntity(n, payload, timestamp);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new VersionedValueEntity[n];
    }
}
