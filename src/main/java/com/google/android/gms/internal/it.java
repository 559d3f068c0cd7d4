/*
 * Service interface with one call that passes an ir callback, two flags, two strings and an int.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface it extends IInterface {
    void zza(ir peopleCallbacks, boolean z, boolean z2, String str, String str2, int i) throws RemoteException;
}
