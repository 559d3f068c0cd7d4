/*
 * Shows snackbars for low battery, device temperature and missing sd card, and records which
 * warnings have been shown so callers can avoid repeating them. Battery and temperature snackbars
 * stay until dismissed and carry a dismiss action; clearBatteryWarnings dismisses the battery one
 * and resets its flags.
 */
package com.google.vr.wally.eva.common;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.vr.eva.R;

public final class ErrorHandlingSnackbarHelper {

    public Snackbar lowBatterySnackbar;
    public Snackbar deviceTemperatureSnackbar;

    public boolean criticallyLowBatteryWarningShown = false;
    public boolean lowBatteryWarningShown = false;

    /** Whether an error message about no sdcard has been shown. */
    public boolean sdCardWarningShown;

    public void createLowBatterySnackbar(
            View rootView,
            int batteryPercentRemaining,
            Context context,
            boolean hasCriticallyLowBattery) {
        // The warning string is a format pattern filled with the remaining battery percentage.
        lowBatterySnackbar =
                Snackbar.make(
                        rootView,
                        String.format(
                                context.getString(R.string.camera_battery_low_warning_snackbar),
                                batteryPercentRemaining),
                        Snackbar.LENGTH_INDEFINITE);
        lowBatterySnackbar
                .setAction(R.string.snackbar_dismiss, view -> lowBatterySnackbar.dismiss())
                .setActionTextColor(context.getResources().getColor(R.color.primary_light));

        lowBatterySnackbar.show();

        // After any call the low flag is true, while the critical flag mirrors the argument, so a
        // later non-critical warning clears it.
        lowBatteryWarningShown = true;
        criticallyLowBatteryWarningShown = hasCriticallyLowBattery;
    }

    /**
     * Unlike the battery warning, no flag records that this snackbar was shown.
     */
    public void createDeviceTemperatureSnackbar(View rootView, Context context, int resourceId) {
        deviceTemperatureSnackbar =
                Snackbar.make(
                        rootView, context.getResources().getString(resourceId),
                        Snackbar.LENGTH_INDEFINITE);
        deviceTemperatureSnackbar
                .setAction(R.string.snackbar_dismiss, view -> deviceTemperatureSnackbar.dismiss())
                .setActionTextColor(context.getResources().getColor(R.color.primary_light));

        deviceTemperatureSnackbar.show();
    }

    /**
     * Shown for a long fixed time with no action; sdCardWarningShown is never reset by this class.
     */
    public void showSdCardSnackbar(int resourceId, View rootView) {
        Snackbar.make(rootView, resourceId, Snackbar.LENGTH_LONG).show();
        sdCardWarningShown = true;
    }

    /** Dismisses a shown battery warning and resets the battery warning flags. */
    public void clearBatteryWarnings() {
        // Dismissal goes through onDismissClicked, which skips a null snackbar.
        if (criticallyLowBatteryWarningShown || lowBatteryWarningShown) {
            onDismissClicked(lowBatterySnackbar);
            criticallyLowBatteryWarningShown = false;
            lowBatteryWarningShown = false;
        }
    }

    public static void onDismissClicked(Snackbar snackbar) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
