package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' sign-in helpers: the intent of the account chooser, the result it
 * answers with, and the account signed in on this device.
 */
public final class zze {
  /** Status code of a sign-in the user did not complete. */
  static final int SIGN_IN_CANCELLED = 12501;

  /** Logs sign-in steps. */
  public static final zze zzaon = new zze();

  /** The account the chooser answers with; none (not signed in) unless a test sets one. */
  public static GoogleSignInAccount testAccount;

  /** The account signed in through the chooser, until access is revoked or cleared. */
  static GoogleSignInAccount signedIn;

  public void zzb(String tag, String message) {
    Log.d(tag, message);
  }

  /** The chooser's intent for a sign-in with {@code options}. */
  public static Intent zza(Context context, GoogleSignInOptions options) {
    // The options are ignored and nothing is put on the intent in this stub; in Play services the
    // intent carries the sign-in configuration.
    return new Intent(context, SignInHubActivity.class);
  }

  /** The outcome carried by the chooser's result {@code data}. */
  public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
    GoogleSignInAccount account = data == null ? null : data.getParcelableExtra("account");
    return new GoogleSignInResult(account,
        account != null ? Status.zzaNW : new Status(SIGN_IN_CANCELLED));
  }

  /** Forgets the account signed in on this device. */
  public static void zzam(Context context) {
    signedIn = null;
  }
}
