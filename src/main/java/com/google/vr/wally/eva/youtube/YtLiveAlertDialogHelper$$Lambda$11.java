/*
 * Dialog click listener that closes the stored setup activity by calling finish, ignoring which
 * button was pressed and the dialog passed in.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$11 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$11(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.activity.finish();
    }
}
