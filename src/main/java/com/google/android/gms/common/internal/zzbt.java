/*
 * Rebuilds a zzbs from a parcel written by zzbs.writeToParcel. zze yields the end position, and
 * the loop reads one tag int per field, dispatching on its low 16 bits to the matching reader; zzG
 * is then called with that end position before the object is built.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class zzbt implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.ads.identifier.zzd.zze(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        // Fields absent from the parcel keep these defaults: null for both accounts, 0 for the
        // session id and 0 for the version.
        int sessionId = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The mask keeps only the field number, so a tag of 0x00040003 selects case 3; the
            // full tag is still passed to the reader.
            switch (65535 & readInt) {
                case 1:
                    versionCode = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    account = com.google.android.gms.ads.identifier.zzd.zza(parcel, readInt, Account.CREATOR);
                    break;
                case 3:
                    sessionId = com.google.android.gms.ads.identifier.zzd.zzg(parcel, readInt);
                    break;
                case 4:
                    googleSignInAccount = com.google.android.gms.ads.identifier.zzd.zza(parcel, readInt,
                            GoogleSignInAccount.CREATOR);
                    break;
                default:
                    // Any field number outside 1 to 4 goes to zzb instead of being stored.
                    com.google.android.gms.ads.identifier.zzd.zzb(parcel, readInt);
                    break;
            }
        }
        com.google.android.gms.ads.identifier.zzd.zzG(parcel, end);
        return new zzbs(versionCode, account, sessionId, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int size) {
        // Elements start as null.
        return new zzbs[size];
    }
}
