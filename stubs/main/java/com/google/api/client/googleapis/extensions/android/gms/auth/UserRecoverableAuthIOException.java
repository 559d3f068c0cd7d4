package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.content.Intent;
import java.io.IOException;

/**
 * Stand-in for the Google API client's UserRecoverableAuthIOException: an API call that needs the
 * person to act first (e.g. grant the app access); getIntent() starts that step.
 */
public class UserRecoverableAuthIOException extends IOException {
  private final Intent intent;

  public UserRecoverableAuthIOException(String message, Intent intent) {
    super(message);
    this.intent = intent;
  }

  public final Intent getIntent() {
    return intent;
  }
}
