package com.google.android.gms.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' broker answer to a client's request for its service: with status 0
 * and the service's binder the client is connected; any other answer ends the attempt (a success
 * without a binder as INTERNAL_ERROR, 8).
 */
final class zzn extends zzi<zzd<?>> {
  private final int code;
  private final IBinder binder;

  zzn(zzd<?> client, int code, IBinder binder, Bundle extras) {
    super(client, client);
    this.code = code;
    this.binder = binder;
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  void run(zzd<?> client) {
    zzd c = client;
    if (code == 0 && binder != null) {
      IInterface service = c.zzd(binder);
      if (service != null && c.zza(2, 4, service)) {
        if (c.zzaUc != null) {
          c.zzaUc.onConnected(c.zzpV());
        }
        return;
      }
    }
    fail(client, code == 0 ? 8 : code);
  }
}
