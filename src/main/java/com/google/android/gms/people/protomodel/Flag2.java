/*
 * Carries an optional count and an optional flag, both boxed so they can be null, and writes them
 * with the version code as ids 1, 3 and 4. FlagCreator reads them back, and ContactDetails,
 * LabeledValue and TaggedValue embed it as their id 2.
 */
package com.google.android.gms.people.protomodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class Flag2 extends AbstractSafeParcelable implements Parcelable {
    public static final Parcelable.Creator<Flag2> CREATOR = new FlagCreator();
    private final Integer count;
    private final Boolean flag;
    private int mVersionCode;

    Flag2(int versionCode, Integer count, Boolean flag) {
        this.count = count;
        this.flag = flag;
        this.mVersionCode = versionCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = zzd.zzf(parcel);
        zzd.zzc(parcel, 1, this.mVersionCode);
        zzd.zza(parcel, 3, this.count, false);
        zzd.zza(parcel, 4, this.flag, false);
        zzd.zzJ(parcel, start);
    }
}
