/*
 * Client proxy for it. zza writes its arguments into a parcel from zzY and sends the parcel
 * through the inherited zzb with transaction code 305.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class iu extends zzed implements it {
    iu(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.people.internal.IPeopleService");
    }

    @Override
    public final void zza(ir peopleCallbacks, boolean z, boolean z2, String str, String str2, int i) throws RemoteException {
        Parcel parcel = zzY();
        // The receiver must read these values in this exact order: callback, two booleans, two
        // strings, then the int.
        zzef.zza(parcel, peopleCallbacks);
        zzef.zza(parcel, z);
        zzef.zza(parcel, z2);
        parcel.writeString(str);
        parcel.writeString(str2);
        parcel.writeInt(i);
        zzb(305, parcel);
    }
}
