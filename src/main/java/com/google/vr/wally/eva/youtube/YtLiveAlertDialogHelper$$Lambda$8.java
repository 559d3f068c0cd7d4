/*
 * Dialog click listener that closes the stored setup activity by calling finish, whichever button
 * was pressed.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$8 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$8(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.activity.finish();
    }
}
