/*
 * Dialog click listener that hands its stored activity, string and boolean to the static
 * declineResumeBroadcast helper; all three values are fixed at construction and reused on every
 * click.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

public final class YtLiveAlertDialogHelper$$Lambda$5 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;
    private final String text;
    private final boolean flag;

    public YtLiveAlertDialogHelper$$Lambda$5(YtLiveSetupFlowActivity ytLiveSetupFlowActivity, String text, boolean flag) {
        this.activity = ytLiveSetupFlowActivity;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy.declineResumeBroadcast(this.activity, this.text, this.flag);
    }
}
