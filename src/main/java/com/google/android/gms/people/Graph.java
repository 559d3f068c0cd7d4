package com.google.android.gms.people;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/**
 * An API for accessing graph information about the user.
 */
public class Graph {
   /**
    * Used to retrieve the account owners.
    *
    * @param apiClient the GoogleApiClient to run the call on.
    * @param options query options, or null for the default options.
    * @return the data requested.
    */
    public PendingResult<People$ReleasableResult> loadOwners(GoogleApiClient apiClient,
      Graph$LoadOwnersOptions options)
    {
      // A null options argument falls back to DEFAULT, so the call below never gets null options.
      Graph$LoadOwnersOptions options1p = options == null ? Graph$LoadOwnersOptions.DEFAULT : options;
      return apiClient.zzd(new People$ApiCall<>(apiClient, options1p));
    }
}
