package com.google.android.gms.auth.api.signin;

/** Stand-in for Play services' SignInAccount: a signed-in account as its parcel carries it. */
public final class SignInAccount {
  public final int versionCode;
  public final String idToken;
  public final GoogleSignInAccount account;
  public final String email;

  public SignInAccount(int versionCode, String idToken, GoogleSignInAccount account, String email) {
    this.versionCode = versionCode;
    this.idToken = idToken;
    this.account = account;
    this.email = email;
  }
}
