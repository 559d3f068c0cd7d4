/*
 * Rebuilds a NamedValueEntity from a Parcel. It walks the field headers up to the end position and
 * keeps the Flag2 payload and string value by field id.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class NamedValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = zzd.zze(parcel);
        // Fields absent from the parcel stay null, so the entity may be built with a null payload
        // or value.
        Flag2 payload = null;
        String value = null;
        while (parcel.dataPosition() < end) {
            final int dataPosition = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            switch (0xffff & dataPosition) {
                // Ids 2 and 3 match the ids NamedValueEntity.writeToParcel uses for the payload
                // and the value, so changing one side alone breaks the round trip.
                case 2: {
                    payload = zzd.zza(parcel, dataPosition, Flag2.CREATOR);
                    continue;
                }
                case 3: {
                    value = zzd.zzq(parcel, dataPosition);
                    continue;
                }
                // Any other id is handed with its header to zzd.zzb instead of being stored.
                default: {
                    zzd.zzb(parcel, dataPosition);
                    continue;
                }
            }
        }
        zzd.zzG(parcel, end);
        return new NamedValueEntity(payload, value);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new NamedValueEntity[n];
    }
}
