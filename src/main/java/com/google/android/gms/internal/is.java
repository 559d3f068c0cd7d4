/*
 * Receiving side of the people callbacks interface. onTransact decodes an incoming Binder
 * transaction by its code, reads the arguments from the parcel in a fixed order and invokes the
 * matching callback. Codes 1 to 6 each end in one of the ir methods. Code 8 only reads an int, and
 * codes 7 and 9 finish in a shared read after the switch. The callbacks here are empty except the
 * one for code 3, which throws; subclasses such as ke and ju override the ones they need.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.people.protomodel.zzb;
import com.google.android.gms.people.protomodel.zzn;

public class is extends zzee implements ir {
    public is() {
        // Registering under this descriptor string lets a local binder lookup by the same name
        // return this object instead of a proxy.
        attachInterface(this, "com.google.android.gms.people.internal.IPeopleCallbacks");
    }

    /**
     * The byte argument is ignored and only selects this overload, which ke calls.
     */
    public is(byte b) {
        this();
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // When the inherited zza handles the code, the transaction ends here; the switch runs only
        // if it returns false.
        if (zza(i, parcel, parcel2, i2)) {
            return true;
        }
        Parcelable.Creator creator;
        switch (i) {
            case 1:
                // Each case reads its values in the order the sender wrote them, so dropping or
                // reordering a read would shift every later value.
                parcel.readInt();
                Bundle bundle = zzef.zza(parcel, Bundle.CREATOR);
                Bundle bundle1 = zzef.zza(parcel, Bundle.CREATOR);
                zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0();
                return true;
            case 2:
                int readInt = parcel.readInt();
                Bundle bundle2 = zzef.zza(parcel, Bundle.CREATOR);
                // Code 2 hands its int, Bundle and DataHolder to zza, the only callback here that
                // takes arguments; ke overrides it to build a result.
                zza(readInt, bundle2, zzef.zza(parcel, DataHolder.CREATOR));
                return true;
            case 3:
                parcel.readInt();
                Bundle bundle3 = zzef.zza(parcel, Bundle.CREATOR);
                ParcelFileDescriptor parcelFileDescriptor = zzef.zza(parcel, ParcelFileDescriptor.CREATOR);
                // In this class the code 3 callback throws a RuntimeException, so this code ends
                // in an exception unless a subclass overrides that method.
                zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EP9AO______0();
                return true;
            case 4:
                parcel.readInt();
                Bundle bundle4 = zzef.zza(parcel, Bundle.CREATOR);
                // createTypedArray reads a length-prefixed array of DataHolders, the form that
                // Parcel.writeTypedArray produces.
                DataHolder[] dataHolderArr = parcel.createTypedArray(DataHolder.CREATOR);
                zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357DDKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5THMURBDDTN2UP31EHGIUH31EHGKGRRCCHIN4EP9AO______0();
                return true;
            case 5:
                parcel.readInt();
                Bundle bundle5 = zzef.zza(parcel, Bundle.CREATOR);
                ParcelFileDescriptor parcelFileDescriptor2 = zzef.zza(parcel, ParcelFileDescriptor.CREATOR);
                Bundle bundle6 = zzef.zza(parcel, Bundle.CREATOR);
                zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EQCC5N68SJFD5I2URRJ5T17ARJ4DHIJMAAM0();
                return true;
            case 6:
                parcel.readInt();
                zzb protoModel = zzef.zza(parcel, zzb.CREATOR);
                zza$514KOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TO6ARRGDHIIUS3IDTQ6URBFCHIMOBRQF9H3MAAM0();
                return true;
            case 7:
                parcel.readInt();
                // Codes 7 and 9 only choose a creator and break, and the read after the switch
                // uses that creator.
                creator = zzn.CREATOR;
                break;
            case 8:
                parcel.readInt();
                // Code 8 consumes a single int and calls no callback.
                return true;
            case 9:
                parcel.readInt();
                // Code 9 first reads a typed array of dj and then leaves a dk value to the shared
                // read.
                parcel.createTypedArray(dj.CREATOR);
                creator = dk.CREATOR;
                break;
            default:
                // Returning false for an unknown code tells the Binder framework that the
                // transaction was not handled.
                return false;
        }
        // The remaining parcelable is read and discarded.
        zzef.zza(parcel, creator);
        return true;
    }

    /**
     * Empty here; ke overrides it to turn the status and data into a result.
     */
    @Override
    public void zza(int i, Bundle bundle, DataHolder dataHolder) {
    }

    @Override
    public void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EP9AO______0() {
        throw new RuntimeException("Shouldn't be called");
    }

    /**
     * This callback and the ones below do nothing unless overridden; ju overrides the code 1
     * callback to throw.
     */
    @Override
    public void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EQCC5N68SJFD5I2URRJ5T17ARJ4DHIJMAAM0() {
    }

    @Override
    public void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357DDKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5THMURBDDTN2UP31EHGIUH31EHGKGRRCCHIN4EP9AO______0() {
    }

    @Override
    public void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0() {
    }

    @Override
    public void zza$514KOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TO6ARRGDHIIUS3IDTQ6URBFCHIMOBRQF9H3MAAM0() {
    }
}
