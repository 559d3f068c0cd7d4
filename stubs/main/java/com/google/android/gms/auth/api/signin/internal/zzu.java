package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.zzed;
import com.google.android.gms.internal.zzef;

/** Stand-in for Play services' proxy of the sign-in service in another process. */
final class zzu extends zzed implements zzt {
  zzu(IBinder remote) {
    super(remote, "com.google.android.gms.auth.api.signin.internal.ISignInService");
  }

  @Override
  public void zzc(zzr callbacks, GoogleSignInOptions options) throws RemoteException {
    Parcel p = zzY();
    zzef.zza(p, callbacks);
    p.writeInt(1);
    options.writeToParcel(p, 0);
    zzb(IBinder.FIRST_CALL_TRANSACTION, p);
  }
}
