package com.google.common.time;

import org.joda.time.Instant;

/** Stand-in for the shared wall-clock interface the app registers and reads: the current instant. */
public interface Clock {
  Instant now();
}
