/*
 * Reads boolean flags from Gservices and returns the caller's default when a read throws
 * SecurityException. After the first such failure the flag is never cleared, so every later call
 * returns the default without querying Gservices.
 */
package com.google.android.libraries.performance.primes.flags;

import android.content.Context;

import com.google.android.gsf.Gservices;
import com.google.android.libraries.performance.primes.PrimesForPrimesLogger$NoOpQueue;

public final class GservicesWrapper {
  private static final String TAG = "GservicesWrapper";

  /* Circuit breaker: once Gservices throws a SecurityException, it is not read again. */
  private volatile boolean gservicesFailure;

  public boolean readBoolean(Context context, String name, boolean defaultValue) {
    if (gservicesFailure) {
      return defaultValue;
    } else {
      try {
        return Gservices.getBoolean(context.getContentResolver(), name, defaultValue);
      } catch (SecurityException e) {
        // The volatile write lets other threads see the failure and skip Gservices on their next
        // call.
        gservicesFailure = true;
        PrimesForPrimesLogger$NoOpQueue.w(TAG, "Failed to read GServices.", e, new Object[0]);
        return defaultValue;
      }
    }
  }
}
