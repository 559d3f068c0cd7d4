/*
 * Pairs a value string and a label string with an optional Flag2 and writes them as ids 2, 3 and
 * 4, with no version code field. LabeledValueCreator reads the same ids, and ContactSection writes
 * a list of these as id 13.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LabeledValue extends AbstractSafeParcelable implements LabeledEntry {
    public static final Parcelable.Creator<LabeledValue> CREATOR = new LabeledValueCreator();
    private final Flag2 info;
    private final String value;
    private  final String label;

    public LabeledValue(Flag2 info, String value, String label) {
        this.info = info;
        this.value = value;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.zzf(parcel);
        zzd.zza(parcel, 2, info, flags, false);
        zzd.zza(parcel, 3, value, false);
        zzd.zza(parcel, 4, label, false);
        zzd.zzJ(parcel, start);
    }
}
