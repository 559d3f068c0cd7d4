package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * This is a cancel listener for the enable-live-streaming dialog, so it runs only on cancel and
 * passes the activity.
 */
public final class YtLiveAlertDialogHelper$$Lambda$9 implements DialogInterface.OnCancelListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$9(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        WifiNoopPolicy._lambda$showEnableLiveStreamingErrorDialog$9$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57CKLC___0(this.activity);
    }
}
