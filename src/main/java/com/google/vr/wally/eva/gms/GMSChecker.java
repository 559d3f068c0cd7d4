/*
 * Checks Google Play services on the device and warns the user when they are unusable. check()
 * requires an availability status of 0 and a package that passes Google signature verification,
 * clearing any earlier warning notification once services are available. checkAndWarn() runs
 * check() and, when the status is resolvable by the user, posts a notification and, if the context
 * is an Activity, shows a dialog whose buttons use the two listeners held here.
 */
package com.google.vr.wally.eva.gms;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.vr.eva.R;
import com.google.vr180.common.logging.Log;

/**
 * A utility class for checking the status of the GoogleMobileServices.
 *
 * <p>Checks whether GMS is available and whether the application is properly signed.
 */
public final class GMSChecker {
  public final Context context;
  public final GoogleApiAvailability apiAvailability;
  private final GoogleSignatureVerifier signatureVerifier;
  private final NotificationManager notifyManager;

  /** An Id for a notification used by {@link #checkAndWarn()} to inform user of GMS status. */
  private static final int NOTIFICATION_ID = 999;

  public GMSChecker(final Context context) {
    this.context = context;
    apiAvailability = GoogleApiAvailability.zzaMK;
    signatureVerifier = GoogleSignatureVerifier.getInstance(context);
    notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public final boolean check() {
    // Any nonzero status, including the 9 returned when the query throws, makes check fail before
    // signatures are checked.
    if (isGooglePlayServicesAvailable() != 0) {
      Log.e("GMSChecker", "GMS is not available");
      return false;
    }
    // Runs as soon as services are available, even if the signature check below then fails.
    cancelNotification();

    context.getPackageManager();
    String packageName = context.getPackageName();
    boolean result = signatureVerifier.isPackageGoogleSigned(packageName);

    if (!result) {
      Log.e("GMSChecker", "APK is not signed properly for GMS");
      return false;
    }
    return true;
  }

  /**
   * Checks status of GMS and shows notification / alert dialog
   *
   * @return true if GMS is OK, false otherwise
   */
  public final boolean checkAndWarn() {
    if (check()) {
      return true;
    }
    if (apiAvailability.isUserResolvableError(isGooglePlayServicesAvailable())) {
      int result = 2;
      int requestCode = 0;
      // The resolution intent is requested for the fixed code in result with request code 0, not
      // for the status just returned.
      PendingIntent pendingIntent = apiAvailability.getErrorResolutionPendingIntent(
              context,
              result,
              requestCode
      );

      NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
              .setSmallIcon(R.drawable.ic_notification_white)
              .setContentTitle(context.getText(R.string.error_gms_update_dialog_title));

      Resources resources = context.getResources();
      builder.setColor(resources.getColor(R.color.accent));

      NotificationCompat.Builder notifyManager = builder.setContentText(
              context.getText(R.string.error_gms_update_dialog_content));
      // The notification gets a tap action only when a resolution intent exists; otherwise it is
      // posted without one.
      int size = (pendingIntent != null) ? 1 : 0;

      if (size != 0) {
        notifyManager.setContentIntent(pendingIntent);
      }
      (this.notifyManager).notify(NOTIFICATION_ID, notifyManager.build());

      // A dialog needs an Activity context, so from other contexts only the notification is shown.
      boolean bl = context instanceof Activity;

      if (bl) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.error_gms_update_dialog_title)
                .setMessage(R.string.error_gms_update_dialog_content)
                .setPositiveButton(R.string.action_update, redirectToPlayStoreForUpdate)
                .setNegativeButton(R.string.action_skip, clearNotificationClickListener).create();

        alertDialog.show();
      }
    }
    // False is returned both after warnings were shown and when the error is not user resolvable,
    // in which case nothing is shown.
    return false;
  }

  void cancelNotification() {
    notifyManager.cancel(NOTIFICATION_ID);
  }

  private int isGooglePlayServicesAvailable() {
    try {
      return apiAvailability.isGooglePlayServicesAvailable(context);
    } catch (Exception x) {
      Log.e("GMSChecker", "Exception when checking play service availability", x);
    }
    // Reached only after an exception; a nonzero status makes callers treat services as
    // unavailable.
    return 9;
  }

  /**
   * Field initializers run before the constructor body, so both listeners exist as soon as the
   * object is built.
   */
  private final DialogInterface.OnClickListener redirectToPlayStoreForUpdate =
          new PlayStoreRedirectListener(this);

  private final DialogInterface.OnClickListener clearNotificationClickListener =
          new ClearNotificationListener(this);
}
