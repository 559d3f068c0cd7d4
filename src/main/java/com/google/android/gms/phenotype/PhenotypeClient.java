/*
 * Client bound to Phenotype.API with null options; PhenotypeFlagCommitter runs its zzac and zzad
 * requests through it.
 */
package com.google.android.gms.phenotype;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApi$zza;

public final class PhenotypeClient extends GoogleApi<Object>
{
    PhenotypeClient(Context context)
    {
        super( context, Phenotype.API, null, GoogleApi$zza.zzaNy );
    }


}
