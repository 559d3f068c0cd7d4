package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;
import com.google.vr180.CameraPairingApi$CameraId;

/**
 * Click listener holding the fragment and camera id fixed at construction. A click passes both to
 * the handler in that order, and ignores the dialog and button index.
 */
public final class YtLiveAlertDialogHelper$$Lambda$1 implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final CameraPairingApi$CameraId cameraId;

    public YtLiveAlertDialogHelper$$Lambda$1(Fragment fragment, CameraPairingApi$CameraId cameraId) {
        this.fragment = fragment;
        this.cameraId = cameraId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showCameraNotConnectedToWifiErrorDialog$1$YtLiveAlertDialogHelper$51662RJ4E9NMIP1FEDQN0S3FE9Q2UTHK5TGN0S1F8PP62PRDCLN78EQCCDNMQBR7DTNMER355TR74C9O60NK6OBDCLP62K31D5P6IRJ785O6I923C5MMASJ195I3MJ31DPI74RR9CGNM6RREEHIMST1F8HKM2R3FCT4MST35E9J62OR57D4IILG_0(this.fragment, this.cameraId);
    }
}
