package com.google.vr.wally.eva.youtube;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

/**
 * This receiver starts the {@link YtLiveService} as a foreground service, passing on the action
 * and extras of the received intent.
 */
public class YtLiveServiceReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    // ContextCompat uses startForegroundService where the platform has it and startService
    // otherwise. The action and extras are copied so that onStartCommand handles the broadcast
    // like a direct start.
    ContextCompat.startForegroundService(
        context,
        new Intent(context, YtLiveService.class)
            .setAction(intent.getAction())
            .putExtras(intent));
  }
}
