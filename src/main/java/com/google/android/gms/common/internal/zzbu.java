/*
 * Parcelable result carrying a binder for an account accessor, a ConnectionResult and two flags;
 * writeToParcel writes fields 1 to 5 in the numbering that zzbv reads back. zztu turns the stored
 * binder into a zzam, either the in-process object or a zzao wrapper, and equals compares the
 * ConnectionResult and the zztu results.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class zzbu extends com.google.android.gms.common.internal.safeparcel.zza {
    public static final Parcelable.Creator<zzbu> CREATOR = new zzbv();
    private IBinder zzaVu;
    public ConnectionResult zzaOA;
    public boolean zzaVv;
    public boolean zzaPU;
    private int mVersionCode;

    /**
     * isSuccess is stored in zzaPU and written as field 4, fromServiceBroker in zzaVv as field 5;
     * zzbv passes its values in this same order.
     */
    zzbu(int mVersionCode, IBinder accountAccessorBinder, ConnectionResult connectionResult, boolean isSuccess, boolean fromServiceBroker) {
        this.mVersionCode = mVersionCode;
        this.zzaVu = accountAccessorBinder;
        this.zzaOA = connectionResult;
        this.zzaPU = isSuccess;
        this.zzaVv = fromServiceBroker;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof zzbu)) {
            return false;
        }
        zzbu other = (zzbu) o;
        // Two instances with equal results and both binders null are equal; the binder is compared
        // through zztu rather than as a raw IBinder.
        return this.zzaOA.equals(other.zzaOA) && (zztu() == null ? other.zztu() == null : zztu().equals(other.zztu()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = com.google.android.gms.ads.identifier.zzd.zzf(parcel);
        com.google.android.gms.ads.identifier.zzd.zzc(parcel, 1, this.mVersionCode);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 2, this.zzaVu, false);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 3, this.zzaOA, flags, false);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 4, this.zzaPU);
        com.google.android.gms.ads.identifier.zzd.zza(parcel, 5, this.zzaVv);
        com.google.android.gms.ads.identifier.zzd.zzJ(parcel, headerPosition);
    }

    // Returns the local interface when present, otherwise a proxy over the binder.
    public final zzam zztu() {
        IBinder iBinder = this.zzaVu;
        // Null when field 2 was absent from the parcel.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface finds an object only when the binder lives in this process and was
        // registered under this exact descriptor; otherwise the proxy path below runs.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (localInterface instanceof zzam) {
            return (zzam) localInterface;
        }
        return new zzao(iBinder);
    }
}
