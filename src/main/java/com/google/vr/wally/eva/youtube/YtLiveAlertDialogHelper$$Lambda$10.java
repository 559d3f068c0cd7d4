/*
 * Dialog click listener that lets the user pick a Google account by starting the credential's
 * account-chooser intent from the stored activity.
 */
package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;

public final class YtLiveAlertDialogHelper$$Lambda$10 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;
    private final GoogleAccountCredential credential;

    public YtLiveAlertDialogHelper$$Lambda$10(YtLiveSetupFlowActivity ytLiveSetupFlowActivity, GoogleAccountCredential googleAccountCredential) {
        this.activity = ytLiveSetupFlowActivity;
        this.credential = googleAccountCredential;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        // Request code 5 lets the activity's onActivityResult tell this chooser result apart, and
        // a fresh intent is built on every click.
        this.activity.startActivityForResult(this.credential.newChooseAccountIntent(), 5);
    }
}
