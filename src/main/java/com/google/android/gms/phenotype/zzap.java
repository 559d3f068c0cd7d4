/*
 * Handles the result of the snapshot fetch that PhenotypeFlagCommitter.zza starts. On failure it
 * logs and reports false. On success it runs the committer's hook and sends a zzad request with
 * the fetched snapshot token, and that request's result goes to zzaq.
 */
package com.google.android.gms.phenotype;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class zzap implements OnCompleteListener<Configurations>
{
    /**
     * May be null, so it is checked before use.
     */
    public final PhenotypeFlagCommitter$Callback zzcjv;
    public final PhenotypeFlagCommitter zzcjx;
    public final String zzcja;
    /**
     * Attempts left when the fetch was sent; it is kept with the other fields for zzaq, which
     * receives this listener.
     */
    public final int zzcjw;

    zzap(PhenotypeFlagCommitter phenotypeFlagCommitter, PhenotypeFlagCommitter$Callback callback, String commitKey, int attemptsLeft)
    {
        this.zzcjx = phenotypeFlagCommitter;
        this.zzcjv = callback;
        this.zzcja = commitKey;
        this.zzcjw = attemptsLeft;
    }

    @Override
    public final void onComplete(Task<Configurations> task)
    {
        if( !task.isSuccessful() )
        {
            // Both branches build the same text, e.g. "Retrieving snapshot for abc failed";
            // String.valueOf turns a null name into "null".
            Log.e( "PhenotypeFlagCommitter", String.valueOf(zzcjx.packageName).length() != 0 ? "Retrieving snapshot for ".concat(String.valueOf(zzcjx.packageName)).concat(" failed") : new String("Retrieving snapshot for ").concat(String.valueOf(zzcjx.packageName)).concat(" failed") );
            if(zzcjv != null)
                zzcjv.onFinish( false );
            return;
        }

        zzcjx.handleConfigurations();

        GoogleApi clien = zzcjx.client;
        String snapshotToken = task.getResult().snapshotToken;
        zzad request = new zzad( snapshotToken );
        Task task2 = clien.zza( request );
        zzaq commitCompleteListener = new zzaq( this );
        task2.addOnCompleteListener( commitCompleteListener );
    }
}
