package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * This is a cancel listener, not a click listener. It runs only when the dialog is cancelled, and
 * passes the activity.
 */
public final class YtLiveAlertDialogHelper$$Lambda$12 implements DialogInterface.OnCancelListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$12(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        WifiNoopPolicy._lambda$showNotSignedInErrorDialog$12$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57CKLC___0(this.activity);
    }
}
