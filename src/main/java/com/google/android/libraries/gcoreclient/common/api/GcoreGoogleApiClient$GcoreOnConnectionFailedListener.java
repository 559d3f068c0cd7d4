/*
 * Connection-failure listener that holds a ClearcutMetricTransmitter and hands each failed
 * connection result to that instance's handleConnectionFailed, which decides how to react.
 */
package com.google.android.libraries.gcoreclient.common.api;

import com.google.android.libraries.gcoreclient.common.GcoreConnectionResult;
import com.google.android.libraries.performance.primes.transmitter.impl.ClearcutMetricTransmitter;

public class GcoreGoogleApiClient$GcoreOnConnectionFailedListener {
   public final ClearcutMetricTransmitter this$0;

   public GcoreGoogleApiClient$GcoreOnConnectionFailedListener(ClearcutMetricTransmitter transmitter) {
      this.this$0 = transmitter;
   }

   public void onConnectionFailed(GcoreConnectionResult result) {
      this.this$0.handleConnectionFailed(result);
   }
}
