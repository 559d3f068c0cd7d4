package com.google.android.gms.common.internal;

/** Stand-in for Play services' name of the service a client binds: the action and its package. */
final class zzal {
  final String mPackageName;
  final String zzaVh;

  zzal(String packageName, String action, boolean unused) {
    mPackageName = packageName;
    zzaVh = action;
  }
}
