package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * The boolean is fixed when the listener is built and is the same on every click. The pressed
 * button index is never passed on.
 */
public final class YtLiveAlertDialogHelper$$Lambda$4 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;
    private final boolean flag;

    public YtLiveAlertDialogHelper$$Lambda$4(YtLiveSetupFlowActivity ytLiveSetupFlowActivity, boolean flag) {
        this.activity = ytLiveSetupFlowActivity;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showResumeBroadcastDialog$4$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMMICC5N68SJFD5I2UORFDPQ6ARJK5T26IOBCDTJKIRJKCLP6COB3CKTKIAAM0(this.activity, this.flag);
    }
}
