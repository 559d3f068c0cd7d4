package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's trace service; its callers only hand it on. */
interface TraceMetricService {}
