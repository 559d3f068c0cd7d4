package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.camera.Camera;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * Unlike the listeners beside it, this one holds the camera itself and hands it to the handler on
 * any click.
 */
public final class YtLiveAlertDialogHelper$$Lambda$2 implements DialogInterface.OnClickListener {
    private final Camera camera;

    public YtLiveAlertDialogHelper$$Lambda$2(Camera camera) {
        this.camera = camera;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showWifiDonwloadConflictErrorDialog$2$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15THM2RB5E9GIUGR1DLIN4O9R9HGMSP3IDTKM8BR3DTN78PBEEGNK8QB1DHNMEIBEEHIN4PJ1CDIJMI99AO______0(this.camera);
    }
}
