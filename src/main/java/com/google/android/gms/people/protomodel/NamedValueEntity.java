/*
 * Immutable parcelable pair of a Flag2 payload and a string value. writeToParcel stores them under
 * field ids 2 and 3, and NamedValueCreator, installed as CREATOR, reads the same ids back.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class NamedValueEntity extends AbstractSafeParcelable implements NamedValue {
    public static final Parcelable.Creator<NamedValueEntity> CREATOR;
    private final Flag2 payload;
    private final String mValue;

    static {
        CREATOR = new NamedValueCreator();
    }

    public NamedValueEntity(final Flag2 payload,
                            final String mValue) {
        this.payload = payload;
        this.mValue = mValue;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The start value from zzd.zzf is passed to zzd.zzJ after the fields are written, so these
        // two calls must bracket every field write.
        final int start = zzd.zzf(parcel);
        zzd.zza(parcel, 2, this.payload, n, false);
        zzd.zza(parcel, 3, this.mValue, false);
        zzd.zzJ(parcel, start);
    }
}
