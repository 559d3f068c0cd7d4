/*
 * Reads GoogleSignInOptions back from a Parcel written by its writeToParcel, using the same field
 * ids 1 to 9. The loop reads one int header per field until the position reaches the end from
 * zzd.zze, switches on the header's low 16 bits, and stores the value the matching zzd reader
 * returns; other ids go to zzd.zzb. The collected values go to the constructor that re-keys
 * extensions by zzajZ.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.auth.api.signin.internal.zzn;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int end = zzd.zze(source);
        int versionCode = 0;
        ArrayList<Scope> scopes = null;
        Account account = null;
        // Missing flags default to false, and a missing scopes field leaves scopes null, which is
        // passed to the options as is.
        boolean idTokenRequested = false, serverAuthRequested = false, forceCodeForRefreshToken = false;
        String serverClientId = null, hostedDomain = null;
        ArrayList<zzn> extensions = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    versionCode = zzd.zzg(source, header);
                    break;
                case 2:
                    scopes = zzd.zzc(source, header, Scope.CREATOR);
                    break;
                case 3:
                    account = zzd.zza(source, header, Account.CREATOR);
                    break;
                case 4:
                    // Ids 4 to 6 are the three flags, read with the two-argument zzd.zzc, whose
                    // result is assigned as a boolean.
                    idTokenRequested = zzd.zzc(source, header);
                    break;
                case 5:
                    serverAuthRequested = zzd.zzc(source, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = zzd.zzc(source, header);
                    break;
                case 7:
                    serverClientId = zzd.zzq(source, header);
                    break;
                case 8:
                    hostedDomain = zzd.zzq(source, header);
                    break;
                case 9:
                    extensions = zzd.zzc(source, header, zzn.CREATOR);
                    break;
                default:
                    zzd.zzb(source, header);
            }
        }
        zzd.zzG(source, end);
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
