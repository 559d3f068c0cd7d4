package com.google.android.libraries.fastjoda;

import org.joda.time.tz.ZoneInfoProvider;

import java.io.IOException;

/** Stand-in for the fastjoda zone provider: Joda-Time's own compiled zone data. */
public final class FastDateTimeZones$FastDateTimeZoneProvider extends ZoneInfoProvider {
  public FastDateTimeZones$FastDateTimeZoneProvider() throws IOException {
    super("org/joda/time/tz/data");
  }
}
