package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.zzed;
import com.google.android.gms.internal.zzef;

/**
 * Stand-in for Play services' service broker (IGmsServiceBroker) as a client sees it: the binder
 * that bound Play services answers with. A client sends it its request for a service (zzy) with
 * the callbacks (zzaw) that get the answer.
 */
final class zzay extends zzed {
  zzay(IBinder remote) {
    super(remote, "com.google.android.gms.common.internal.IGmsServiceBroker");
  }

  void zza(zzaw callbacks, zzy request) throws RemoteException {
    Parcel p = zzY();
    zzef.zza(p, callbacks);
    p.writeInt(1);
    request.writeToParcel(p, 0);
    zzb(IBinder.FIRST_CALL_TRANSACTION, p);
  }
}
