/*
 * Rebuilds a zzy from a parcel holding a sequence of tagged fields. For each field the loop reads
 * an int header, switches on its low 16 bits, and stores the value in a local that keeps its
 * default if the field never appears. Ids 1 to 3 fill ints, and ids 4 to 8 and 10 fill the object
 * fields. Id 9 and any other id are handed to zzd.zzb with the header.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.zzc;

public final class zzz implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The value from zzd.zze is the bound of the loop: fields are read only while the parcel
        // position is before it.
        int end = zzd.zze(parcel);
        String str = null;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        zzc[] entries = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Fields may come in any order; if an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    i = zzd.zzg(parcel, readInt);
                    break;
                case 2:
                    i2 = zzd.zzg(parcel, readInt);
                    break;
                case 3:
                    i3 = zzd.zzg(parcel, readInt);
                    break;
                case 4:
                    str = zzd.zzq(parcel, readInt);
                    break;
                case 5:
                    iBinder = zzd.zzr(parcel, readInt);
                    break;
                case 6:
                    scopeArr = zzd.zzb(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = zzd.zzs(parcel, readInt);
                    break;
                case 8:
                    account = zzd.zza(parcel, readInt, Account.CREATOR);
                    break;
                case 10:
                    entries = zzd.zzb(parcel, readInt, zzc.CREATOR);
                    break;
                default:
                    zzd.zzb(parcel, readInt);
                    break;
            }
        }
        // zzd.zzG gets the same bound once the loop ends and before the object is built.
        zzd.zzG(parcel, end);
        // The argument order must match the zzy constructor: the ints from ids 1, 2 and 3, then
        // ids 4, 5, 6, 7, 8 and 10.
        return new zzy(i, i2, i3, str, iBinder, scopeArr, bundle, account, entries);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a zzy array of length i whose slots are all null.
        return new zzy[i];
    }
}
