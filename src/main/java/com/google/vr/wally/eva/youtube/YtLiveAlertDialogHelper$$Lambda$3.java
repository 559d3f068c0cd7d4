/*
 * Dialog click listener with the same effect as the one at index 0: any click calls
 * cancelLiveStreaming on the controller captured at construction.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$3 implements DialogInterface.OnClickListener {
    private final YtLiveCaptureController controller;

    public YtLiveAlertDialogHelper$$Lambda$3(YtLiveCaptureController ytLiveCaptureController) {
        this.controller = ytLiveCaptureController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.controller.cancelLiveStreaming();
    }
}
