/*
 * Dialog click listener that opens the camera Wi-Fi setup screen for the stored camera, launched
 * from the stored fragment.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.google.vr.wally.eva.wifi.CameraWifiSetupActivity;
import com.google.vr180.CameraPairingApi$CameraId;

public final class YtLiveAlertDialogHelper$$Lambda$1 implements DialogInterface.OnClickListener {
    private final Fragment fragment;
    private final CameraPairingApi$CameraId cameraId;

    public YtLiveAlertDialogHelper$$Lambda$1(Fragment fragment, CameraPairingApi$CameraId cameraId) {
        this.fragment = fragment;
        this.cameraId = cameraId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        // Both fields are captured once at construction, so every click reuses the same fragment,
        // camera id and the fixed value 1.
        CameraWifiSetupActivity.startWifiSetupForResult(this.fragment, this.cameraId, 1);
    }
}
