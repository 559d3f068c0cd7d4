package com.google.vr.wally.eva.gallery;

import android.app.Activity;

/*
 * Checks that various download prerequisites are satisfied before downloading. If necessary, prompts
 * the user and waits for them to comply.
 */
public final class DownloadPrerequisitesChecker {
  /**
   * This activity is the context for any dialogs shown while checking.
   */
  public final Activity activity;

  public DownloadPrerequisitesChecker(Activity activity) {
    this.activity = activity;
  }
}
