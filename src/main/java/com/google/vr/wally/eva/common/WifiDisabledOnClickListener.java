package com.google.vr.wally.eva.common;

import android.content.DialogInterface;

import com.google.vr180.common.wifi.WifiNetworkManager$WifiDisabledException;

import io.reactivex.CompletableEmitter;

/**
 * A {@link DialogInterface.OnClickListener} that produces a WiFi-disabled error on the
 * {@link CompletableEmitter} when clicked.
 */
final class WifiDisabledOnClickListener implements DialogInterface.OnClickListener {

  private final CompletableEmitter completableEmitter;

  WifiDisabledOnClickListener(CompletableEmitter completableEmitter) {
    this.completableEmitter = completableEmitter;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // This always ends the Completable with an error, whichever button was pressed; the which
    // argument is ignored.
    completableEmitter.onError(new WifiNetworkManager$WifiDisabledException());
  }
}
