/*
 * Dialog click listener that completes YouTube Live setup on the stored activity, forwarding the
 * boolean fixed at construction unchanged; the clicked button index and dialog are ignored.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$4 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;
    private final boolean flag;

    public YtLiveAlertDialogHelper$$Lambda$4(YtLiveSetupFlowActivity ytLiveSetupFlowActivity, boolean flag) {
        this.activity = ytLiveSetupFlowActivity;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.activity.completeYtLiveSetup(this.flag);
    }
}
