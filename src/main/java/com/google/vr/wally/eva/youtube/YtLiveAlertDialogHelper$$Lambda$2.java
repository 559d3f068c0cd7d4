/*
 * Dialog click listener that tells the camera's Wi-Fi connection manager to force its internet
 * policy; the manager is looked up fresh on each click.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.camera.Camera;

public final class YtLiveAlertDialogHelper$$Lambda$2 implements DialogInterface.OnClickListener {
    private final Camera camera;

    public YtLiveAlertDialogHelper$$Lambda$2(Camera camera) {
        this.camera = camera;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.camera.getWifiConnectionManager().forceInternetPolicy();
    }
}
