/*
 * Dialog click listener that hands the stored activity to the static openLiveStreamingSignup
 * helper, which does the actual work; the button index and dialog are ignored.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

public final class YtLiveAlertDialogHelper$$Lambda$7 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$7(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy.openLiveStreamingSignup(this.activity);
    }
}
