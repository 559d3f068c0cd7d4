/*
 * Parcelable record of a Flag2 payload with a timestamp and a version code, exposed as a
 * ContactEmailEntry. writeToParcel writes ids 1 to 3, and VersionedValueCreator, set as CREATOR,
 * reads them back.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class VersionedValueEntity extends AbstractSafeParcelable implements ContactEmailEntry {
    public static final Parcelable.Creator<VersionedValueEntity> CREATOR;
    private final Flag2 payload;
    private final Long timestamp;
    private int mVersionCode;

    static {
        CREATOR = new VersionedValueCreator();
    }

    /**
     * Package-private, so only code in this package, such as VersionedValueCreator, can create
     * instances.
     */
    VersionedValueEntity(final int mVersionCode, final Flag2 payload,
                         final Long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.mVersionCode = mVersionCode;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int start = zzd.zzf(parcel);
        // The version code goes out as field 1, and the creator falls back to 0 only when it is
        // absent.
        zzd.zzc(parcel, 1, this.mVersionCode);
        zzd.zza(parcel, 2, this.payload, n, false);
        zzd.zza(parcel,
                3, this.timestamp, false);
        zzd.zzJ(parcel, start);
    }
}
