package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzazv;

/**
 * Stand-in for Play services' sign-in client: keeps the options the sign-in API was added with
 * (default options when none were given).
 */
public final class SignInClient implements Api.zze {
  public final GoogleSignInOptions zzaom;

  public SignInClient(GoogleSignInOptions options) {
    zzaom = options != null ? options : new GoogleSignInOptions.Builder().build();
  }

  /** Revokes the app's access: the signed-in account is forgotten. */
  public static final class Revoke extends zzazv<Status, SignInClient> {
    public Revoke(GoogleApiClient client) {
      super(Auth.GOOGLE_SIGN_IN_API, client);
    }

    @Override
    protected Result zza(Status status) {
      return status;
    }

    @Override
    protected void zza(SignInClient client) {
      // Only the local record is cleared in this stub; Play services sends the revoke to its
      // sign-in service.
      zze.signedIn = null;
      setResult(Status.zzaNW);
    }
  }
}
