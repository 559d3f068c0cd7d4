/*
 * Reads a SignInAccount from a Parcel by looping over tagged fields up to the end position from
 * zzd.zze, switching on the low 16 bits of each header. Only ids 1, 4, 7 and 8 are read, and any
 * other id goes to zzd.zzb.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
         int end = zzd.zze(source);
        // idToken and email start as empty strings rather than null, so a parcel lacking field 4
        // or 8 still yields text, while account stays null when field 7 is absent.
        String idToken = "";
        String email = "";
        GoogleSignInAccount account = null;
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    versionCode = zzd.zzg(source, header);
                    break;
                case 4:
                    idToken = zzd.zzq(source, header);
                    break;
                case 7:
                    account = zzd.zza(source, header, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    email = zzd.zzq(source, header);
                    break;
                default:
                    zzd.zzb(source, header);
            }
        }
        zzd.zzG(source, end);
        return new SignInAccount(versionCode, idToken, account, email);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
