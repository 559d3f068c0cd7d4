package com.google.android.gms.common.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Play services' message handler of a service client (zzd). A message whose arg1 is
 * not the client's current connection number (zzaUi) is stale and dropped. 1 and 7 carry replies
 * (zzn, zzo) to run; 6 is a lost service (arg2 the cause); 3, 4 and 5 end the attempt with error
 * arg2.
 */
final class zzh extends Handler {
  private final zzd<?> client;

  zzh(zzd<?> client, Looper looper) {
    super(looper);
    this.client = client;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.arg1 != client.zzaUi.get()) {
      if (msg.obj instanceof zzi) {
        ((zzi<?>) msg.obj).drop();
      }
    } else if (msg.what == 1 || msg.what == 7) {
      ((zzi<?>) msg.obj).deliver();
    } else if (msg.what == 6) {
      client.zzaTO = msg.arg2;
      client.zzaTP = System.currentTimeMillis();
      client.zza(1, null);
      if (client.zzaUc != null) {
        client.zzaUc.onConnectionSuspended(msg.arg2);
      }
    } else {
      zzi.fail(client, msg.arg2);
    }
  }
}
