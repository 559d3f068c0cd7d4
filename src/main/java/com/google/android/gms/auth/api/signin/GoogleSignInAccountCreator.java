/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as a run of tagged fields.
 * createFromParcel takes the end position from zzd.zze and loops, reading one int header per
 * field, until the parcel position reaches that end. The low 16 bits of each header choose which
 * local variable the matching zzd reader fills. After the loop, zzd.zzG gets the same end
 * position, and the twelve collected values go to the GoogleSignInAccount constructor.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        int end = zzd.zze(source);
        // A field missing from the parcel keeps its default here: null for the objects, 0 for the
        // version code and the expiry.
        String id = null, idToken = null, email = null, familyName = null, givenName = null, serverAuthCode = null;
        Uri photoUrl = null;
        long expires= 0L;
        ArrayList<Scope> grantedScopes = null;
        String accessToken= null;
        String displayName = null;
        int versionCode = 0;
        while (source.dataPosition() < end) {
            int header=source.readInt();
            // Masking keeps only the low 16 bits as the field id, so a header whose low half is 4
            // fills email whatever its upper half holds.
            switch (0xffff & header) {
                case 1:
                    versionCode =zzd.zzg(source, header);
                    break;
                case 2:
                    id =zzd.zzq(source, header);
                    break;
                case 3:
                    idToken =zzd.zzq(source, header);
                    break;
                case 4:
                    email =zzd.zzq(source, header);
                    break;
                case 5:
                    familyName =zzd.zzq(source, header);
                    break;
                case 6:
                    photoUrl=zzd.zza(source, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode =zzd.zzq(source, header);
                    break;
                case 8:
                    expires =zzd.zzi(source, header);
                    break;
                case 9:
                    accessToken=zzd.zzq(source, header);
                    break;
                case 10:
                    grantedScopes=zzd.zzc(source, header,Scope.CREATOR);
                    break;
                case 11:
                    givenName=zzd.zzq(source, header);
                    break;
                case 12:
                    displayName=zzd.zzq(source, header);
                    break;
                default:
                    // Ids with no case here, such as 13, are passed to zzd.zzb and set no
                    // variable.
                    zzd.zzb(source,header);

            }
        }
        zzd.zzG(source,end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, familyName, photoUrl, serverAuthCode, expires, accessToken, grantedScopes, givenName, displayName);

    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
