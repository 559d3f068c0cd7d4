package com.google.vr.wally.eva.youtube;

import android.content.DialogInterface;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.vr.wally.eva.wifi.WifiNoopPolicy;

/**
 * Click listener that keeps the setup activity and account credential given at construction. A
 * click passes both to the handler, activity first. Which button was pressed is never read.
 */
public final class YtLiveAlertDialogHelper$$Lambda$10 implements DialogInterface.OnClickListener {
    private final YtLiveSetupFlowActivity activity;
    private final GoogleAccountCredential credential;

    public YtLiveAlertDialogHelper$$Lambda$10(YtLiveSetupFlowActivity ytLiveSetupFlowActivity, GoogleAccountCredential googleAccountCredential) {
        this.activity = ytLiveSetupFlowActivity;
        this.credential = googleAccountCredential;
    }

    @Override
    public final void onClick(DialogInterface dialog, int witch) {
        WifiNoopPolicy._lambda$showNotSignedInErrorDialog$10$YtLiveAlertDialogHelper$51666RRD5TJMURR7DHIIUTJI5TRM2R3CF4NMATJ15TSMUTBKELH6ABQPEH66ITJ5ADIN8TBG8PM6UTQ1CDQ6ITJ9EHSJMJ33DTMIUPRFDTJMOP9FC5O6IBR3DHKMARJK5TJMURR7DHIM2S39ECNMAU3KCLN76QBFDPPIUOBECHP6UQB45TJMQSPFC5QN8Q1F8TNMUPRCCL0M6ORFELN78GRICLI6ARJKD5GMOEQCC5N68SJFD5I2UORFDPQ6ARJK5T26IOBCDTJKIRJKCLP6COB3CKTKIAAM0(this.activity, this.credential);
    }
}
