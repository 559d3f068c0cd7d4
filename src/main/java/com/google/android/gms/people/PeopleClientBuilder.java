/*
 * Builds the People API client from the options the framework passes in. The options are cast to
 * People$PeopleOptions1p and handed to a check along with an error message. Their client id is
 * then converted to a string and passed to the iy constructor, together with the context, looper,
 * callbacks and client settings.
 */
package com.google.android.gms.people;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;
import com.google.android.gms.internal.iy;

final class PeopleClientBuilder extends Api.zza {
    @Override
    public final Api.zze zza(final Context context, final Looper looper,
                                  final zzq clientSettings,
                                  final Object peopleOptions,
                                  final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                  final GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The cast throws ClassCastException for any non-null options object of another type,
        // while a null reference passes the cast unchanged.
        final People$PeopleOptions1p peopleOptions1p = (People$PeopleOptions1p) peopleOptions;
        zzd.zzb(peopleOptions1p, "Must provide valid PeopleOptions!");

        final String clientId = String.valueOf(peopleOptions1p.clientId);
        return new iy(context, looper, connectionCallbacks, onConnectionFailedListener,
                clientId, clientSettings);
    }
}
