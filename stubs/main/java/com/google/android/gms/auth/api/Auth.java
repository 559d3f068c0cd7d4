package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzq;

/**
 * Stand-in for Play services' Auth entry point: the sign-in API, whose client keeps the options
 * it was added with, and the sign-in calls.
 */
public final class Auth {
  /** The key the sign-in client is kept under. */
  public static final Api.zzc<SignInClient> zzamJ = new Api.zzc<>();

  public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API =
      new Api<>("Auth.GOOGLE_SIGN_IN_API",
          new Api.zza<SignInClient, GoogleSignInOptions>() {
            @Override
            public SignInClient zza(Context context, Looper looper, zzq settings,
                GoogleSignInOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener) {
              // Only the options are used here, and context, looper, settings and callbacks are
              // ignored; in Play services the sign-in client uses them to connect to its sign-in
              // service.
              return new SignInClient(options);
            }
          },
          zzamJ);

  public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

  private Auth() {}
}
