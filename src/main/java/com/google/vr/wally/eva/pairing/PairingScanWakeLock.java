package com.google.vr.wally.eva.pairing;

import android.content.Context;
import android.os.PowerManager;

import com.google.vr180.common.logging.Log;

/** A wrapper around a wake lock held while pairing. */
public class PairingScanWakeLock {

  private static final String TAG = "PairingScanWakeLock";

  // Full wake lock that keeps the screen on for a short time after release.
  private final PowerManager.WakeLock wakeLock;

  public PairingScanWakeLock(Context context) {
    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    // This lock also keeps the CPU awake. It has no timeout.
    wakeLock =
        powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PairingScanWakeLock");
  }

  public final void acquire() {
    Log.d(TAG, "Pairing wake lock acquired.");
    // Reference counted: each acquire needs a matching release, and releasing more often than
    // acquiring throws.
    wakeLock.acquire();
  }

  public final void release() {
    Log.d(TAG, "Pairing wake lock released.");
    wakeLock.release();
  }
}
