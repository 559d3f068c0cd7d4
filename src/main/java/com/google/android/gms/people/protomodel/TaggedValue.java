/*
 * Pairs a tag string with an optional Flag2 and writes them after the version code as ids 1 to 3.
 * TaggedValueCreator reads the same ids, and ContactSection writes a list of these as id 5 through
 * its TaggedEntry copy.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TaggedValue extends AbstractSafeParcelable implements TaggedEntry {
    public static final Parcelable.Creator<TaggedValue> CREATOR = new TaggedValueCreator();
    private final Flag2 info;
    private final String tag;
    private int mVersionCode;

    TaggedValue(int versionCode, Flag2 info, String tag) {
        this.info = info;
        this.tag = tag;
        this.mVersionCode = versionCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.zzf(parcel);
        zzd.zzc(parcel, 1, mVersionCode);
        // The nested Flag2 receives the caller's flags unchanged.
        zzd.zza(parcel, 2, info, flags, false);
        zzd.zza(parcel, 3, tag, false);
        zzd.zzJ(parcel, start);
    }
}
