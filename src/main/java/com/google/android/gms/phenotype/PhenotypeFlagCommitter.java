/*
 * Drives a flag commit for one package. zza checks the attempt count and sends a zzac request
 * through the client with a null snapshot token. It then leaves the result to a zzap listener,
 * which carries the callback, key and attempt count onward.
 */
package com.google.android.gms.phenotype;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApi;

public class PhenotypeFlagCommitter
{
    public final PhenotypeClient client;
    public final String packageName;

    public PhenotypeFlagCommitter(PhenotypeClient client, String packageName)
    {
        this.client = client;
        this.packageName = packageName;
    }

    // Same as the two-argument constructor; the byte argument is ignored.
    public PhenotypeFlagCommitter(PhenotypeClient client, String packageName, byte ignored)
    {
        this( client, packageName );
    }

    public final void zza(String commitKey, PhenotypeFlagCommitter$Callback callback, int attemptsLeft) {
        // Zero or negative means give up: log, report false to a non-null callback and send no
        // request. With a package name of "abc" the log reads "No more attempts remaining, giving
        // up for abc".
        if( attemptsLeft <= 0 )
        {
            Log.e( "PhenotypeFlagCommitter", String.valueOf(packageName).length() != 0 ? "No more attempts remaining, giving up for ".concat(String.valueOf(packageName)) : new String("No more attempts remaining, giving up for ") );
            if( callback != null )
                callback.onFinish(false);

            return;
        }

        final zzac request = new zzac( packageName, commitKey, null );
        GoogleApi clien = client;
        com.google.android.gms.tasks.Task<Configurations> task = clien.zza( request );
        zzap snapshotListener = new zzap( this, callback, commitKey, attemptsLeft );
        task.addOnCompleteListener( snapshotListener );
    }

    /**
     * zzap calls this between a successful fetch and the commit request; its body is empty.
     */
    public void handleConfigurations() {

    }
}
