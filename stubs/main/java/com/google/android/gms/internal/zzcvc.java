package com.google.android.gms.internal;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' measurement service delegate: what the measurement service and job
 * service do. Their one job is an upload; the stand-in keeps no events to send, so an upload only
 * runs through the worker thread and then ends the start or the job.
 */
public final class zzcvc {
  public final Context mContext;
  private final zzcvf host;

  public zzcvc(zzcvf host) {
    this.host = host;
    this.mContext = host.getContext();
  }

  public zzcrp zzzx() {
    return zzcsp.zzbp(mContext).zzzx();
  }

  public void onCreate() {
    zzzx().zzbQl.log("Local AppMeasurementService is starting up");
  }

  public void onDestroy() {
    zzzx().zzbQl.log("Local AppMeasurementService is shutting down");
  }

  public void onRebind(Intent intent) {
    zzzx().zzbQl.zzm("onRebind called. action", intent == null ? null : intent.getAction());
  }

  /** True: a later bind goes through onRebind. */
  public boolean onUnbind(Intent intent) {
    zzzx().zzbQl.zzm("onUnbind called for intent. action", intent == null ? null : intent.getAction());
    return true;
  }

  /** Starts the job's upload; the job goes on until the upload ends it. */
  public boolean onStartJob(JobParameters params) {
    zza(0, params);
    return true;
  }

  /** Uploads, then ends the job if there is one, else the start with that id. */
  public void zza(int startId, JobParameters params) {
    Handler main = new Handler(Looper.getMainLooper());
    zzcsp.zzbp(mContext).zzzw().dispatch(() -> main.post(() -> {
      if (params != null) {
        host.zza(params);
      } else {
        host.callServiceStopSelfResult(startId);
      }
    }));
  }
}
