/*
 * A Completable source that checks the Wi-Fi state each time it is subscribed and, when Wi-Fi is
 * off, shows an alert dialog on the given activity. The two button listeners receive the emitter,
 * and only they end the Completable.
 */
package com.google.vr.wally.eva.common;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;

import com.google.vr.eva.R;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Completes once Wi-Fi is on: at once if it already is, else after the user accepts the prompt
 * (with the given message) to turn it on. Declining fails with a Wi-Fi disabled error.
 */
public final class ViewStateFader$1 implements CompletableOnSubscribe {

  private final Activity activity;
  private final int messageRes;

  public ViewStateFader$1(Activity activity, int messageRes) {
    this.activity = activity;
    this.messageRes = messageRes;
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    // Taken from the application context so that the manager does not keep a reference to the
    // activity.
    WifiManager wifiManager =
        (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    if (wifiManager.isWifiEnabled()) {
      emitter.onComplete();
      return;
    }
    // The dialog is built and shown inside subscribe, so subscription has to happen on the main
    // thread. The emitter stays open until a button is tapped; a dismissal in any other way calls
    // neither listener.
    new AlertDialog.Builder(activity)
        .setTitle(R.string.enable_wifi_title)
        .setMessage(messageRes)
        .setPositiveButton(
            R.string.enable_wifi_action, new EnableWifiOnClickListener(wifiManager, emitter))
        .setNegativeButton(android.R.string.cancel, new WifiDisabledOnClickListener(emitter))
        .show();
  }
}
