package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * This is a cancel listener, so it runs only when the dialog is cancelled rather than answered by
 * a button.
 */
public final class YtLiveAlertDialogHelper$$Lambda$6 implements DialogInterface.OnCancelListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$6(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        WifiNoopPolicy._lambda$showResumeBroadcastDialog$6$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57CKLC___0(this.activity);
    }
}
