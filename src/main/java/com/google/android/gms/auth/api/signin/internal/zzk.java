/*
 * Adapts a service callback to a pending operation. When the service reports a Status through zzm,
 * that Status is handed to the zzl given at construction as that operation's result.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class zzk extends zzs {
    private zzl zzaos$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR1ELQ6GBR1E1KIUSR9CTN6IRHFD5N78PBIDPGMOBRQF9L3M___0;

    zzk(zzl signInOperation) {
        super((byte) 0);
        this.zzaos$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR1ELQ6GBR1E1KIUSR9CTN6IRHFD5N78PBIDPGMOBRQF9L3M___0 = signInOperation;
    }

    @Override
    public final void zzm(Status status) throws RemoteException {
        this.zzaos$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCTMN6BR1ELQ6GBR1E1KIUSR9CTN6IRHFD5N78PBIDPGMOBRQF9L3M___0.setResult(status);
    }
}
