/*
 * Dispatches incoming sign-in callback transactions. The constructor registers the object under
 * the descriptor string. onTransact reads each call's arguments from the parcel, routes codes 101,
 * 102 and 103 to the three callback methods, then writes an empty no-exception reply. The callback
 * methods here all throw UnsupportedOperationException, so a code that reaches them fails unless a
 * subclass overrides that method.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzee;
import com.google.android.gms.internal.zzef;

public class zzs extends zzee implements zzr {
    public zzs() {
        attachInterface(this, "com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    /**
     * The byte argument is ignored; this only runs the no-argument constructor so the interface is
     * still attached.
     */
    public zzs(byte marker) {
        this();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The superclass hook zza gets the first look at every transaction; when it reports the
        // call as handled, the switch below is skipped entirely.
        if (zza(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 101:
                // The account and status are read off the parcel but not passed on.
                zzef.zza(data, GoogleSignInAccount.CREATOR);
                zzef.zza(data, Status.CREATOR);
                zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFC5QN8Q1FC5O6IBRJD5JMSQBE5T3MURR7DHIL6QB7DP4MSGB3CDNNARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0();
                reply.writeNoException();
                return true;
            case 102:
                // The status is read off the parcel but not passed on.
                zzef.zza(data, Status.CREATOR);
                zzl$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0();
                reply.writeNoException();
                return true;
            case 103:
                // Code 103 is the only one whose decoded Status is passed on to its callback.
                zzm(zzef.zza(data, Status.CREATOR));
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false so the caller sees the transaction as not handled,
                // with nothing written to the reply.
                return false;
        }
    }

    @Override
    public void zza$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFC5QN8Q1FC5O6IBRJD5JMSQBE5T3MURR7DHIL6QB7DP4MSGB3CDNNARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0()
            throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzl$51666RRD5TJMURR7DHIIUOBECHP6UQB45TJMQSPFCDNMQRBFDONM2S395T9N8OBKELPJMAAM0() throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzm(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
