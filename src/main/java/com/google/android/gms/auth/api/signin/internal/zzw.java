/*
 * Rebuilds a SignInConfiguration from a parcel. createConfiguration walks field headers up to the
 * end position taken from the parcel's header, keeps fields 1, 2 and 5, and builds the object from
 * them; createFromParcel and newArray expose this to Android's Parcelable machinery.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zzw implements Parcelable.Creator {
    private static SignInConfiguration createConfiguration(Parcel parcel) {
        int intValue = 0;
        int end = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        String stringValue = null;
        GoogleSignInOptions googleSignInOptions = null;
        // Fields may arrive in any order; a field that never appears keeps its default of 0 or
        // null.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header select the field, so a header of 0x00080002 masks
            // to 2 and takes the string case.
            switch (65535 & readInt) {
                case 1:
                    intValue = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    stringValue = com.google.android.gms.ads.identifier.zzd.zzq(parcel, readInt);
                    break;
                case 5:
                    googleSignInOptions = com.google.android.gms.ads.identifier.zzd.zza(parcel, readInt, GoogleSignInOptions.CREATOR);
                    break;
                default:
                    // Any id other than 1, 2 or 5 is handed to zzb with its header instead of
                    // being stored.
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.ads.identifier.zzd.zzG(parcel, end);
        return new SignInConfiguration(intValue, stringValue, googleSignInOptions);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return createConfiguration(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
