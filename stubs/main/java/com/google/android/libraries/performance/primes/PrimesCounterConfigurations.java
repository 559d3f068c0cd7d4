package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's counter metric settings (no settings kept). */
public final class PrimesCounterConfigurations {}
