/*
 * Bridges Play services connection callbacks to a wrapped GcoreConnectionCallbacks, forwarding
 * connection and suspension events. It also acts as an ApiProvider whose getPrimesApi returns a
 * new no-op Primes API on each call.
 */
package com.google.android.libraries.performance.primes;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.libraries.gcoreclient.common.api.GcoreGoogleApiClient$GcoreConnectionCallbacks;

public class ApiProviderDefault$1 implements GoogleApiClient.ConnectionCallbacks, ApiProvider {
   public final GcoreGoogleApiClient$GcoreConnectionCallbacks val$listener;

   ApiProviderDefault$1() {
      // Leaves val$listener null, so on an instance built this way only getPrimesApi can be used.
      this(null);
   }

   public ApiProviderDefault$1(GcoreGoogleApiClient$GcoreConnectionCallbacks callbacks) {
      this.val$listener = callbacks;
   }

   @Override
   public final PrimesApi getPrimesApi() {
      return new NoopPrimesApi();
   }

   @Override
   public void onConnected(Bundle bundle) {
      // The connection bundle is ignored; only the fact of connecting is passed on.
      this.val$listener.onConnected$51662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0();
   }

   @Override
   public void onConnectionSuspended(int cause) {
      this.val$listener.onConnectionSuspended(cause);
   }
}
