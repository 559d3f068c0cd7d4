/*
 * Declares three remote callbacks. zzm delivers a Status and matches the method that zzk overrides
 * to pass that Status on as a result. The other two take no arguments.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzr extends IInterface {
    void zzm(Status status) throws RemoteException;

    void zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFC5QN8Q1FC5O6IBRJD5JMSQBE5T3MURR7DHIL6QB7DP4MSGB3CDNNARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0() throws RemoteException;

    void zzl$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0() throws RemoteException;
}
