package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * Click listener for the enable-live-streaming dialog. It forwards only the activity, and its
 * handler differs from the next listener's.
 */
public final class YtLiveAlertDialogHelper$$Lambda$7 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$7(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showEnableLiveStreamingErrorDialog$7$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57D4IILG_0(this.activity);
    }
}
