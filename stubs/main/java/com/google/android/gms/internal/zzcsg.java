package com.google.android.gms.internal;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Play services' measurement receiver delegate: an upload broadcast starts the
 * measurement service to do the upload.
 */
public final class zzcsg {
  private static final String UPLOAD = "com.google.android.gms.measurement.UPLOAD";
  private final zzcsi host;

  public zzcsg(zzcsi host) {
    this.host = host;
  }

  public void onReceive(Context context, Intent intent) {
    zzcrp log = zzcsp.zzbp(context).zzzx();
    String action = intent == null ? null : intent.getAction();
    if (!UPLOAD.equals(action)) {
      log.zzbQg.zzm("Receiver called with unexpected action", action);
      return;
    }
    log.zzbQl.log("Starting wakeful intent.");
    host.doStartService(context, new Intent(UPLOAD)
        .setClassName(context, "com.google.android.gms.measurement.AppMeasurementService"));
  }
}
