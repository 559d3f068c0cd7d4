package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Play services' GoogleHelpLauncher: collects the feedback attachments off the main
 * thread, then starts the help screen.
 */
public final class GoogleHelpLauncher {
  /** The request code the help screen is started with. */
  static final int REQUEST_CODE = 123;
  public final Activity mActivity;
  /** Where the attachments are collected. */
  public final Executor zzatO = Executors.newSingleThreadExecutor();

  public GoogleHelpLauncher(Activity activity) {
    mActivity = activity;
  }

  /** Without Play services, the help context's fallback page is opened instead. */
  public void handlePlayServicesUnavailable(int status, Intent intent) {
    GoogleHelp help = intent.getParcelableExtra("EXTRA_GOOGLE_HELP");
    if (help != null && help.zzbAG != null) {
      mActivity.startActivity(new Intent(Intent.ACTION_VIEW, help.zzbAG));
    }
  }
}
