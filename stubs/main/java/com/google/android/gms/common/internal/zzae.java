package com.google.android.gms.common.internal;

import android.os.Bundle;

/** Stand-in for Play services' view of a service client as its listener registry sees it. */
public interface zzae {
  boolean isConnected();

  /** The hint the client connected with. */
  Bundle zzpV();
}
