package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Stand-in for Play services' internal connection callbacks: told when a service client connects or is cut off. */
public interface zzf {
  void onConnected(Bundle connectionHint);

  void onConnectionSuspended(int cause);
}
