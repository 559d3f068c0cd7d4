package com.google.firebase.iid;

import android.content.Intent;

/**
 * Stand-in for the task of Firebase's intent service (zzb) on its worker thread: handles the
 * prepared intent, then finishes the started one.
 */
final class zzc implements Runnable {
  private final zzb service;
  private final Intent prepared;
  private final Intent started;

  zzc(zzb service, Intent prepared, Intent started) {
    this.service = service;
    this.prepared = prepared;
    this.started = started;
  }

  @Override
  public void run() {
    try {
      service.handleIntent(prepared);
    } finally {
      service.zzp(started);
    }
  }
}
