/*
 * Receives the commit outcome and forwards it to the static
 * EvaApplication.phenotypeCommitCallback; false arrives when attempts run out or fetching fails.
 */
package com.google.android.gms.phenotype;

import com.google.vr.wally.eva.EvaApplication;

public class PhenotypeFlagCommitter$Callback
{
    public final EvaApplication arg$1;
    public PhenotypeFlagCommitter$Callback(EvaApplication application)
    {
        this.arg$1 = application;
    }

    public void onFinish(boolean b)
    {
        EvaApplication.phenotypeCommitCallback( b );
    }
}
