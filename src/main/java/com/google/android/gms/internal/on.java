/*
 * Phenotype service interface with two calls, each taking an ol callback and either three strings
 * or one string.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface on extends IInterface {
    void zza(ol phenotypeCallbacks, String str, String str2, String str3) throws RemoteException;

    void zzb(ol phenotypeCallbacks, String str) throws RemoteException;
}
