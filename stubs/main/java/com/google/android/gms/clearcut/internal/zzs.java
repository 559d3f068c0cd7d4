package com.google.android.gms.clearcut.internal;

import android.content.Context;

import com.google.android.gms.clearcut.ClearcutLogger$LogSampler;

/** Stand-in for Play services' log sampler; with no sampling configuration, every event is kept. */
public final class zzs implements ClearcutLogger$LogSampler {
  public zzs(Context context) {}

  @Override
  public boolean shouldLog(String logSourceName, int logSource) {
    return true;
  }
}
