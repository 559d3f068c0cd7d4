package com.google.android.gms.internal;

import android.app.job.JobParameters;
import android.content.Context;

/** Stand-in for Play services' measurement service host: how the service's work is ended. */
public interface zzcvf {
  /** Ends a job. */
  void zza(JobParameters params);

  boolean callServiceStopSelfResult(int startId);

  Context getContext();
}
