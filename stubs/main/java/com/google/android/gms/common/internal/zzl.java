package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play services' connection of a service client to Play services' service broker,
 * for one connection number: a bound broker is kept as the client's broker (zzaTW) and reported
 * as message 7; a lost one is reported as message 6 with cause 1 (service disconnected).
 */
final class zzl implements ServiceConnection {
  private final zzd<?> client;
  private final int id;

  zzl(zzd<?> client, int id) {
    this.client = client;
    this.id = id;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    synchronized (client.zzaTV) {
      client.zzaTW = binder == null ? null : new zzay(binder);
    }
    client.zza$514KOOBECHP6UQB45TNN6BQ2ELN68R357D4IILG_0(0, id);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    synchronized (client.zzaTV) {
      client.zzaTW = null;
    }
    client.mHandler.sendMessage(client.mHandler.obtainMessage(6, id, 1));
  }
}
