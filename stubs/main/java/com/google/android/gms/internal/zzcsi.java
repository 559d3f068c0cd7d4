package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;

/** Stand-in for Play services' measurement receiver host: how the receiver starts the service. */
public interface zzcsi {
  void doStartService(Context context, Intent intent);
}
