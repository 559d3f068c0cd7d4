package com.google.vr.wally.eva.common;

import android.content.Intent;
import android.net.wifi.WifiManager;

import io.reactivex.functions.Function;

/**
 * Transforms the {@link Intent} emitted by the system for a WiFi state change event into whether
 * WiFi is enabled or being enabled.
 */
final class WifiEnabledFunction implements Function<Intent, Boolean> {

  /**
   * The function is stateless, so one shared instance serves all subscribers.
   */
  static final Function<Intent, Boolean> instance = new WifiEnabledFunction();

  private WifiEnabledFunction() {}

  @Override
  public Boolean apply(Intent intent) {
    // A missing extra falls back to UNKNOWN, which maps to false.
    int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
    return state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_ENABLING;
  }
}
