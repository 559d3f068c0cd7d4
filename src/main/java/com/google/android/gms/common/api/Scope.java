/*
 * Parcelable wrapper around a scope URI string, which is compared, hashed and printed by that
 * string alone. The version code is written to the parcel but is ignored by equals and hashCode.
 * As a result, two scopes with the same URI and different versions are equal.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.internal.ReflectedParcelable;

public final class Scope extends com.google.android.gms.common.internal.safeparcel.zza implements ReflectedParcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new zzf();
    private int mVersionCode;
    public final String zzaNV;

    Scope(int versionCode, String scopeUri) {
        zzd.zzi(scopeUri, "scopeUri must not be null or empty");
        mVersionCode = versionCode;
        this.zzaNV = scopeUri;
    }

    public Scope(String scopeUri) {
        // Public scopes always use version 1.
        this(1, scopeUri);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof Scope)) {
            return false;
        } else {
            return zzaNV.equals(((Scope) object).zzaNV);
        }
    }

    @Override
    public final int hashCode() {
        return zzaNV.hashCode();
    }

    @Override
    public final String toString() {
        return zzaNV;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field id 1 holds the version and id 2 holds the URI. The position returned by zzf is
        // handed back to zzJ after both fields are written.
        int objectPointer = zzd.zzf(dest);
        zzd.zzc(dest, 1, mVersionCode);
        zzd.zza(dest, 2, zzaNV, false);
        zzd.zzJ(dest, objectPointer);
    }
}
