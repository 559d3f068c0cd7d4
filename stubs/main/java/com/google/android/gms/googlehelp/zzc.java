package com.google.android.gms.googlehelp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.gms.feedback.BaseFeedbackProductSpecificData;
import com.google.android.gms.feedback.FileTeleporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' help launch task: adds the feedback data that is collected
 * asynchronously (files as "EXTRA_FEEDBACK_FILES", fields as the Bundle "EXTRA_FEEDBACK_PSD") to
 * the help intent, then starts it from the main thread.
 */
public final class zzc implements Runnable {
  private final GoogleHelpLauncher launcher;
  private final Intent intent;

  public zzc(GoogleHelpLauncher launcher, Intent intent) {
    this.launcher = launcher;
    this.intent = intent;
  }

  @Override
  public void run() {
    GoogleHelp help = intent.getParcelableExtra("EXTRA_GOOGLE_HELP");
    BaseFeedbackProductSpecificData psd = help == null ? null : help.mFeedbackPsd;
    if (psd != null) {
      List<FileTeleporter> files = psd.getAsyncFeedbackPsbd();
      if (files != null) {
        intent.putParcelableArrayListExtra("EXTRA_FEEDBACK_FILES", new ArrayList<>(files));
      }
      Bundle fields = new Bundle();
      List<Pair<String, String>> pairs = psd.getAsyncFeedbackPsd();
      if (pairs != null) {
        for (Pair<String, String> pair : pairs) {
          fields.putString(pair.first, pair.second);
        }
      }
      intent.putExtra("EXTRA_FEEDBACK_PSD", fields);
    }
    new Handler(Looper.getMainLooper()).post(
        () -> launcher.mActivity.startActivityForResult(intent, GoogleHelpLauncher.REQUEST_CODE));
  }
}
