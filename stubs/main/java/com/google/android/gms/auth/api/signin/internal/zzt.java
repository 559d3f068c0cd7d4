package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Play services' sign-in service interface (ISignInService), as the sign-in client
 * (zzd) calls it.
 */
public interface zzt extends IInterface {
  /** Sends a sign-in call for {@code options}; its Status reaches {@code callbacks}. */
  void zzc(zzr callbacks, GoogleSignInOptions options) throws RemoteException;
}
