package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's per-event settings; the stand-in's timer service reads none. */
final class PrimesPerEventConfigurationFlags {}
