/*
 * Dialog cancel listener that finishes the stored setup activity, so a cancelled dialog closes
 * that screen too.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$9 implements DialogInterface.OnCancelListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$9(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
