package com.google.android.gms.auth.api;

/**
 * Stand-in for Play services' options of the Credentials API. The app adds no Credentials API,
 * so none are ever made; its builder (zza) only names the type.
 */
public final class Auth$AuthCredentialsOptions {
  private Auth$AuthCredentialsOptions() {}
}
