package com.google.vr.internal.lullaby.contrib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * BatteryInfo receives the battery change information from Android and forwards it to the native
 * BatteryInfo system.
 */
public class BatteryInfo {
  public final long nativeObject;
  private final Context context;
  private final BroadcastReceiver batteryReceiver;

  /**
   * Creates a BatteryInfo.
   *
   * @param nativeObject The pointer to the native BatteryInfo.
   * @param context The application context to read android battery info from.
   * @return The new BatteryInfo.
   */
  public static BatteryInfo createBatteryInfo(long nativeObject, Context context) {
    return new BatteryInfo(nativeObject, context);
  }

  private BatteryInfo(long nativeObject, Context context) {
    this.nativeObject = nativeObject;
    this.context = context;

    // Creates a new battery receiver which listens for battery changes from Android and sends
    // those changes over to the native engine.
    batteryReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // Scale defaults to 1 so the division below cannot divide by zero when the extra is
        // absent. A missing level stays -1 and a level of 0 stays 0; both are passed on unscaled.
        // Example: level 45 with scale 200 gives 100*45/200 = 22, as integer division truncates.
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1);

        // Normalize the battery level since it comes in a 0 - scale range.
        level = level > 0 ? 100 * level / scale : level;

        // Get the status of the battery (charging, full, not charging, etc)
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

        new StringBuilder(44).append("BatteryInfo Changed: ").append(level).append(" ").append(status);
        // The outer instance is named explicitly because the receiver's own context parameter
        // shadows the enclosing fields.
        nativeSetBatteryInfo(BatteryInfo.this.nativeObject, level, status);
      }
    };

    // Listening starts as soon as the object exists; unregisterHandlers must be called to stop it.
    registerHandlers();
  }

  /** Register a listener for battery change events. */
  public void registerHandlers() {
    IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    context.registerReceiver(batteryReceiver, batteryFilter);
  }

  /** Unregister the battery change listener. */
  public void unregisterHandlers() {
    // Android throws IllegalArgumentException if the receiver is not currently registered, so this
    // must not be called twice in a row.
    context.unregisterReceiver(batteryReceiver);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      // The native object is released only here. The receiver refers back to this instance through
      // its nativeObject read.
      nativeDestroy(nativeObject);
    } finally {
      super.finalize();
    }
  }

  final native void nativeSetBatteryInfo(long nativeObject, int level, int status);
  private native void nativeDestroy(long nativeObject);
}
