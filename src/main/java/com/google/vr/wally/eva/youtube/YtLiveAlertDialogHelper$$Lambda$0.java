/*
 * Dialog button listener that stops a live stream: any click, whatever button index arrives, calls
 * cancelLiveStreaming on the controller captured at construction.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

public final class YtLiveAlertDialogHelper$$Lambda$0 implements DialogInterface.OnClickListener {
    private final YtLiveCaptureController controller;

    public YtLiveAlertDialogHelper$$Lambda$0(YtLiveCaptureController ytLiveCaptureController) {
        this.controller = ytLiveCaptureController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.controller.cancelLiveStreaming();
    }
}
