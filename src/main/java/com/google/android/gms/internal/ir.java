/*
 * Binder callback interface with six methods. One receives an int, a Bundle and a DataHolder, and
 * the other five take no arguments. is maps incoming transaction codes onto them.
 */
package com.google.android.gms.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;

public interface ir extends IInterface {
    void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EP9AO______0() throws RemoteException;

    void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0() throws RemoteException;

    void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357DDKOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5THMURBDDTN2UP31EHGIUH31EHGKGRRCCHIN4EP9AO______0() throws RemoteException;

    void zza$514KOORFDKNMERRFCTM6ABR1DPI74RR9CGNMERBJ5TO6ARRGDHIIUS3IDTQ6URBFCHIMOBRQF9H3MAAM0() throws RemoteException;

    /**
     * is.onTransact calls this for transaction code 2, passing the values in the order int,
     * Bundle, DataHolder.
     */
    void zza(int i, Bundle bundle, DataHolder dataHolder) throws RemoteException;

    void zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D662RJ4E9NMIP1FDTPIUK31E9HMAR26D5M6AH35EDHN4QBGEHNN4EQCC5N68SJFD5I2URRJ5T17ARJ4DHIJMAAM0() throws RemoteException;
}
