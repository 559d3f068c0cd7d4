package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for Play services' binder stub base: the object is its own binder, and {@link #zza}
 * takes the interface transactions and checks the interface token of the others.
 */
public class zzee extends Binder implements IInterface {
  @Override
  public IBinder asBinder() {
    return this;
  }

  /** True when the transaction was handled here. */
  protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code > LAST_CALL_TRANSACTION) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(getInterfaceDescriptor());
    return false;
  }
}
