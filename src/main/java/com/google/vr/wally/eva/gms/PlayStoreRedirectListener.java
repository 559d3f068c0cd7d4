/*
 * Dialog button listener that fetches the resolution intent for a fixed error code from the
 * checker, dismisses the dialog and starts that intent with the checker's context.
 */
package com.google.vr.wally.eva.gms;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.vr180.common.logging.Log;

final class PlayStoreRedirectListener implements DialogInterface.OnClickListener {
  private final GMSChecker gmsChecker;

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
    try {
      Intent intent = gmsChecker.apiAvailability.getErrorResolutionIntent(2);
      dialogInterface.dismiss();
      gmsChecker.context.startActivity(intent);

    } catch (ActivityNotFoundException ex) {
      // A missing handling activity is only logged; the dialog has already been dismissed by then.
      Log.e("GMSChecker", "Redirect to Google Play Store failed, unable to update Play Services");
    }
  }
  PlayStoreRedirectListener(GMSChecker gmsChecker) {
    this.gmsChecker = gmsChecker;
  }
}
