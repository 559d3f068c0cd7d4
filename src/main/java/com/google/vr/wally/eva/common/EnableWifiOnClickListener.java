/*
 * Dialog click handler that asks WifiManager to turn WiFi on and ends the Completable held since
 * construction: it completes if the request is accepted and errors if it is refused.
 */
package com.google.vr.wally.eva.common;

import android.content.DialogInterface;
import android.net.wifi.WifiManager;

import com.google.vr180.common.wifi.WifiNetworkManager$WifiConfigurationException;

import io.reactivex.CompletableEmitter;

/**
 * A {@link DialogInterface.OnClickListener} that enables WiFi and completes the
 * {@link CompletableEmitter} on success, or signals an error otherwise.
 */
final class EnableWifiOnClickListener implements DialogInterface.OnClickListener {

  private final WifiManager wifiManager;
  private final CompletableEmitter completableEmitter;

  EnableWifiOnClickListener(WifiManager wifiManager, CompletableEmitter completableEmitter) {
    this.wifiManager = wifiManager;
    this.completableEmitter = completableEmitter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    CompletableEmitter emitter = completableEmitter;
    // setWifiEnabled reports whether the request was accepted, not that WiFi is already on, so
    // completion can come before the state actually changes.
    if (wifiManager.setWifiEnabled(true)) {
      emitter.onComplete();
    } else {
      // Signalling a refusal as an error ends the Completable, so its subscribers are not left
      // waiting.
      emitter.onError(new WifiNetworkManager$WifiConfigurationException());
    }
  }
}
