/*
 * Dialog button listener that removes the GMS status notification posted by GMSChecker, whichever
 * button index it receives.
 */
package com.google.vr.wally.eva.gms;

import android.content.DialogInterface;

final class ClearNotificationListener implements DialogInterface.OnClickListener {
  private final GMSChecker gmsChecker;

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    gmsChecker.cancelNotification();
  }
  ClearNotificationListener(GMSChecker gmsChecker) {
    this.gmsChecker = gmsChecker;
  }
}
