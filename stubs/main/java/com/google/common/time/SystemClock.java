package com.google.common.time;

import org.joda.time.Instant;

/** Stand-in for the system's {@link Clock}: the phone's wall-clock time. */
public class SystemClock implements Clock {
  @Override
  public Instant now() {
    return new Instant(System.currentTimeMillis());
  }
}
