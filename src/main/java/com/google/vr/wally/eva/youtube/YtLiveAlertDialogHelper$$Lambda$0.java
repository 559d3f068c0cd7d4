package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * Click listener that holds only the capture controller. Any click, whichever button was pressed,
 * passes that controller to the same static handler.
 */
public final class YtLiveAlertDialogHelper$$Lambda$0 implements DialogInterface.OnClickListener {
    private final YtLiveCaptureController controller;

    public YtLiveAlertDialogHelper$$Lambda$0(YtLiveCaptureController ytLiveCaptureController) {
        this.controller = ytLiveCaptureController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showCameraNotConnectedToWifiErrorDialog$0$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ58DGN0T3LE9IK6RREEHP6UR3CCLP3MJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57D4IILG_0(this.controller);
    }
}
