/*
 * A shared, stateless handler for the connected-network dialog's button; a click hands the dialog
 * to WifiInfoHolder, which cancels it.
 */
package com.google.vr.wally.eva.wifi;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ConnectedWifiCancelListener implements OnClickListener {

  static final OnClickListener INSTANCE = new ConnectedWifiCancelListener();

  private ConnectedWifiCancelListener() {
    // Singleton
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WifiInfoHolder.cancelConnectedWifiDialog(dialog);
  }
}
