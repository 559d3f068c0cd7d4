/*
 * A shared, stateless handler for the cancel button of the saved-network dialog; a click asks
 * WifiInfoHolder to cancel that dialog.
 */
package com.google.vr.wally.eva.wifi;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SavedWifiCancelListener implements OnClickListener {

  static final OnClickListener INSTANCE = new SavedWifiCancelListener();

  private SavedWifiCancelListener() {
    // Singleton
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    WifiInfoHolder.cancelSavedWifiDialog(dialog);
  }
}
