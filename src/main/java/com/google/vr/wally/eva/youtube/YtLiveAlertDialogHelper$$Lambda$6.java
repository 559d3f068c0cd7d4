/*
 * Dialog cancel listener that finishes the stored setup activity, so a cancelled dialog closes
 * that screen rather than leaving it open.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$6 implements DialogInterface.OnCancelListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$6(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
