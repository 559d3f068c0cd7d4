package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's switch that makes init wait for an activity to resume. */
interface PrimesThreadsConfigurations$InitAfterResumedFlag {
  boolean isEnabled();
}
