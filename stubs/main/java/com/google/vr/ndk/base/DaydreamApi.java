package com.google.vr.ndk.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the GVR DaydreamApi. This host has no Daydream VR services, so {@link #create}
 * returns null, as the real one does on a phone without them; callers then start VR activities
 * with a plain intent.
 */
public class DaydreamApi {
  private final Context context;

  private DaydreamApi(Context context) {
    this.context = context;
  }

  public static DaydreamApi create(Context context) {
    return null;
  }

  /**
   * Ignored here; the real one fires the intent when the phone is placed in a headset.
   */
  public void registerDaydreamIntent(PendingIntent pendingIntent) {}

  public void unregisterDaydreamIntent() {}

  /** Starts the activity; there is no headset to hand it to. */
  public void launchInVr(Intent intent) {
    context.startActivity(intent);
  }

  public void close() {}
}
