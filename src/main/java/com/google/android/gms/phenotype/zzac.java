/*
 * Request that carries a package name, commit key and snapshot token to the service, completing
 * the given task source through an om callback.
 */
package com.google.android.gms.phenotype;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.om;
import com.google.android.gms.internal.on;
import com.google.android.gms.internal.py;
import com.google.android.gms.internal.zzbdv;
import com.google.android.gms.tasks.TaskCompletionSource;

final class zzac extends zzbdv
{
    private String zzaph;
    private String zzcja;
    private String zzcjb;

    zzac(String packageName, String commitKey, String snapshotToken)
    {
        this.zzaph = packageName;
        this.zzcja = commitKey;
        this.zzcjb = snapshotToken;
    }

    @Override
    protected final void zza(Api.zzb anyClient, TaskCompletionSource taskcompletionsource)
            throws RemoteException
    {

        // The cast to py matches what zzn builds for Phenotype.API; PhenotypeFlagCommitter passes
        // a null token, so the third string is null on that path.
        py client = (py)anyClient;
        om callbackStub = new om( taskcompletionsource, (byte)0);
        ((on)client.zzsQ()).zza( callbackStub, zzaph, zzcja, zzcjb );
    }
}
