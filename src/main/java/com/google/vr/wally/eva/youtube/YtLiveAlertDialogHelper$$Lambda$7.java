package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import android.content.Intent;
import android.net.Uri;

/**
 * Click listener for the enable-live-streaming dialog. It forwards only the activity, and its
 * handler differs from the next listener's.
 */
public final class YtLiveAlertDialogHelper$$Lambda$7 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;

    public YtLiveAlertDialogHelper$$Lambda$7(YtLiveSetupFlowActivity ytLiveSetupFlowActivity) {
        this.activity = ytLiveSetupFlowActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://m.youtube.com/signin?next=/channel_switcher?next=/live_streaming_signup")));
        this.activity.finish();
    }
}
