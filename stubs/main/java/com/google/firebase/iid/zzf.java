package com.google.firebase.iid;

import android.os.Binder;

/** Stand-in for the binder of Firebase's intent service (zzb): it keeps the service it binds to. */
final class zzf extends Binder {
  final zzb AN;

  zzf(zzb service) {
    this.AN = service;
  }
}
