/*
 * Client proxy for on. Each method writes the callback object and then its strings, in parameter
 * order, into a parcel from zzY and sends it with the inherited zzb. The three-string call uses
 * code 11 and the one-string call uses code 5.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class oo extends zzed implements on {
    oo(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

    @Override
    public final void zza(ol phenotypeCallbacks, String str, String str2, String str3) throws RemoteException {
        Parcel parcel = zzY();
        zzef.zza(parcel, phenotypeCallbacks);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeString(str3);
        zzb(11, parcel);
    }

    @Override
    public final void zzb(ol phenotypeCallbacks, String str) throws RemoteException {
        Parcel parcel = zzY();
        zzef.zza(parcel, phenotypeCallbacks);
        parcel.writeString(str);
        zzb(5, parcel);
    }
}
