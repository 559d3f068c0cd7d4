/*
 * Holds a server client id and optional GoogleSignInOptions as a parcelable value, with equality
 * and hashing over both. The constructors store a version code, the id after it passes through
 * zzd.zzcv, and the options. writeToParcel emits all three under field ids 1, 2 and 5, and CREATOR
 * (zzw) rebuilds instances from a parcel.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.zza;

public final class SignInConfiguration extends zza implements ReflectedParcelable {
    public static final Parcelable.Creator<SignInConfiguration> CREATOR = new zzw();
    private int versionCode;
    private final String zzaov;
    public GoogleSignInOptions zzaow;

    SignInConfiguration(int versionCode, String serverClientId, GoogleSignInOptions signInOptions) {
        this.versionCode = versionCode;
        this.zzaov = com.google.android.gms.ads.identifier.zzd.zzcv(serverClientId);
        this.zzaow = signInOptions;
    }

    public SignInConfiguration(String serverClientId, GoogleSignInOptions signInOptions) {
        // The public constructor fixes the version code at 3. Only the package-private constructor
        // accepts another version value.
        this(3, serverClientId, signInOptions);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        try {
            // The cast acts as the type check, and its caught failure makes any other type compare
            // unequal. versionCode is never compared, so two objects that differ only in version
            // are equal.
            SignInConfiguration signInConfiguration = (SignInConfiguration) other;
            if (this.zzaov.equals(signInConfiguration.zzaov)) {
                // Null options match only null options. Otherwise GoogleSignInOptions.equals
                // decides.
                if (this.zzaow == null) {
                    if (signInConfiguration.zzaow != null) {
                        return false;
                    }
                } else if (!this.zzaow.equals(signInConfiguration.zzaow)) {
                    return false;
                }
                return true;
            }
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hashes.
        return new zzo().zzs(this.zzaov).zzs(this.zzaow).zzaou;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Each value is written under its SafeParcel field id.
        int zzf = com.google.android.gms.ads.identifier.zzd.zzf(parcel);
        com.google.android.gms.ads.identifier.zzd.zzc(parcel, 1, this.versionCode);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 2, this.zzaov, false);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 5, this.zzaow, flags, false);
        com.google.android.gms.ads.identifier.zzd.zzJ(parcel, zzf);
    }
}
