package com.google.vr.wally.eva.capture;

import android.app.Activity;

/** Prompts the user when they attempt to use an unplayable video mode. */
public final class UnplayableModePrompt {
  /**
   * Hosts the warning dialog.
   */
  public final Activity activity;

  public UnplayableModePrompt(Activity activity) {
    this.activity = activity;
  }

  /** Thrown when a user elects to abort the operation. */
  public static final class CancelRecordingException extends Exception {
  }

  /** Thrown when a status is unavailable. */
  public static final class StatusUnavailableException extends Exception {}
}
