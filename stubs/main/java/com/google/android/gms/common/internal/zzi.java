package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/**
 * Stand-in for Play services' pending reply to a service client: kept in the client's list
 * (zzaTZ) until its handler runs it; once the client disconnects, its listener is removed and the
 * reply is dropped.
 */
abstract class zzi<L> {
  private L listener;
  private final ArrayList<zzi<?>> pending;

  zzi(zzd<?> client, L listener) {
    this.listener = listener;
    pending = client.zzaTZ;
    synchronized (pending) {
      pending.add(this);
    }
  }

  /** Acts on the reply for {@code listener}. */
  abstract void run(L listener);

  /** Runs the reply unless its listener was removed, then leaves the list. */
  final void deliver() {
    L l;
    synchronized (this) {
      l = listener;
    }
    if (l != null) {
      run(l);
    }
    drop();
  }

  final void drop() {
    removeListener();
    synchronized (pending) {
      pending.remove(this);
    }
  }

  final synchronized void removeListener() {
    listener = null;
  }

  /** Ends a connection attempt of {@code client} with error {@code code}. */
  static void fail(zzd<?> client, int code) {
    ConnectionResult result = new ConnectionResult(code);
    client.zza(1, null);
    client.zzaTX.onResult(result);
    client.onConnectionFailed(result);
  }
}
