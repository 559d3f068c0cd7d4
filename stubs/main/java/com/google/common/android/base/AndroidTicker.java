package com.google.common.android.base;

import com.google.common.base.Ticker;

/** Stand-in for the Android ticker: nanoseconds of {@code SystemClock.elapsedRealtimeNanos()}. */
public final class AndroidTicker extends Ticker {
  public static final Ticker SYSTEM_TICKER = new AndroidTicker();

  private AndroidTicker() {}

  @Override
  public long read() {
    return android.os.SystemClock.elapsedRealtimeNanos();
  }
}
