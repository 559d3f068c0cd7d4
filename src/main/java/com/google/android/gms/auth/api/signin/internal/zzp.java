/*
 * Declares the single remote call zzmp, which zzq answers on transaction code 1.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzp extends IInterface {
    void zzmp() throws RemoteException;
}
