package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zzee;
import com.google.android.gms.internal.zzef;

/**
 * Stand-in for Play services' callbacks of a request to the service broker, for one connection
 * number of a client: the broker answers with a status, the service's binder and extras, which
 * go to the client's handler.
 */
final class zzaw extends zzee {
  private final zzd<?> client;
  private final int id;

  zzaw(zzd<?> client, int id) {
    this.client = client;
    this.id = id;
    attachInterface(this, zzaw.class.getName());
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (zza(code, data, reply, flags)) {
      return true;
    }
    if (code != FIRST_CALL_TRANSACTION) {
      return false;
    }
    int status = data.readInt();
    IBinder service = data.readStrongBinder();
    client.zza(status, service, zzef.zza(data, Bundle.CREATOR), id);
    if (reply != null) {
      reply.writeNoException();
    }
    return true;
  }
}
