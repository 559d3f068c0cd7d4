/*
 * Request that sends only a snapshot token to the service's zzb call, completing the task source
 * through an om callback.
 */
package com.google.android.gms.phenotype;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.om;
import com.google.android.gms.internal.on;
import com.google.android.gms.internal.py;
import com.google.android.gms.internal.zzbdv;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzad extends zzbdv
{
    private String zzcjb;

    zzad(String snapshotToken)
    {
        this.zzcjb = snapshotToken;
    }

    @Override
    protected final void zza(Api.zzb anyClient, TaskCompletionSource taskcompletionsource)
            throws RemoteException
    {
        // zzap supplies the token from the Configurations it fetched, so this call comes after a
        // successful zzac request.
        py client = (py)anyClient;
        om callbackStub = new om( taskcompletionsource, (byte)0);
        ((on)client.zzsQ()).zzb( callbackStub, zzcjb );
    }
}
