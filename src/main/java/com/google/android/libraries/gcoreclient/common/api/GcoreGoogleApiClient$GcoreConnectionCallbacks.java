/*
 * Connection callbacks that hold a ClearcutMetricTransmitter. A successful connection does
 * nothing. A suspension passes its cause code to the transmitter's static handler, not to the held
 * instance.
 */
package com.google.android.libraries.gcoreclient.common.api;

import com.google.android.libraries.performance.primes.transmitter.impl.ClearcutMetricTransmitter;

public class GcoreGoogleApiClient$GcoreConnectionCallbacks {
   public final ClearcutMetricTransmitter this$0;

   public GcoreGoogleApiClient$GcoreConnectionCallbacks(ClearcutMetricTransmitter transmitter) {
      this.this$0 = transmitter;
   }

   public void onConnected$51662RJ4E9NMIP1FDTPIUGJLDPI6OP9R55B0____0() {
      // Nothing to do once connected.
   }

   public void onConnectionSuspended(int cause) {
      ClearcutMetricTransmitter.handleConnectionSuspended(cause);
   }
}
