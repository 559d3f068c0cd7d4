package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for Play services' account chooser: answers at once with the account a test set, or,
 * with none set, as a sign-in the user cancelled.
 */
public final class SignInHubActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    zze.signedIn = zze.testAccount;
    if (zze.signedIn != null) {
      setResult(RESULT_OK, new Intent().putExtra("account", zze.signedIn));
    } else {
      setResult(RESULT_CANCELED);
    }
    finish();
  }
}
