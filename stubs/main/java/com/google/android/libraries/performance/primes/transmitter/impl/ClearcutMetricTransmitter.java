package com.google.android.libraries.performance.primes.transmitter.impl;

import android.util.Log;

import com.google.android.libraries.gcoreclient.common.GcoreConnectionResult;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

/**
 * Stand-in for the performance-monitoring library's Clearcut transmitter: it hears how its Play
 * services connection went and logs it; its subclasses send the metrics.
 */
public abstract class ClearcutMetricTransmitter implements MetricTransmitter {
  private static final String TAG = "ClearcutTransmitter";

  public static void handleConnectionSuspended(int cause) {
    Log.w(TAG, "Connection suspended, cause " + cause);
  }

  public void handleConnectionFailed(GcoreConnectionResult result) {
    Log.w(TAG, "Connection failed, error " + result.getErrorCode());
  }
}
