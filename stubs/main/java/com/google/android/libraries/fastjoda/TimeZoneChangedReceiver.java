package com.google.android.libraries.fastjoda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTimeZone;

import java.util.TimeZone;

/** Stand-in for the fastjoda receiver: when the device's time zone changes, Joda's default follows. */
public final class TimeZoneChangedReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String id = intent.getStringExtra("time-zone");
    TimeZone zone = id == null ? TimeZone.getDefault() : TimeZone.getTimeZone(id);
    try {
      DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone));
    } catch (IllegalArgumentException e) {
      // A zone Joda does not know keeps the previous default.
    }
  }
}
