/*
 * Carries a version code, an integer value and an optional Bundle across a Parcel. writeToParcel
 * writes them under ids 1, 2 and 3, and CREATOR (zzm) reads them back into the constructor in that
 * order.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

public final class zzn extends zza {
    public static final Parcelable.Creator<zzn> CREATOR = new zzm();
    private Bundle mBundle;
    public int zzajZ;
    private int versionCode;

    zzn(int versionCode, int value, Bundle bundle) {
        this.versionCode = versionCode;
        this.zzajZ = value;
        this.mBundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int zzf = com.google.android.gms.ads.identifier.zzd.zzf(parcel);
        com.google.android.gms.ads.identifier.zzd.zzc(parcel, 1, this.versionCode);
        com.google.android.gms.ads.identifier.zzd.zzc(parcel, 2, this.zzajZ);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 3, this.mBundle, false);
        com.google.android.gms.ads.identifier.zzd.zzJ(parcel, zzf);
    }
}
