package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * This has the same shape as the previous listener but calls a separate handler. The button index
 * is ignored here too.
 */
public final class YtLiveAlertDialogHelper$$Lambda$8 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$8(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showEnableLiveStreamingErrorDialog$8$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57D4IILG_0(this.activity);
    }
}
