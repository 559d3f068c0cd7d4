package com.google.api.client.util;

/**
 * Stand-in for the Google HTTP client's DateTime: a point in time in milliseconds from the epoch.
 * The offset from UTC (minutes) is taken but not kept: nothing reads it.
 */
public final class DateTime {
  private final long value;

  /**
   * tzShift is dropped here, while the library's DateTime keeps it for getTimeZoneShift.
   */
  public DateTime(long value, int tzShift) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }
}
