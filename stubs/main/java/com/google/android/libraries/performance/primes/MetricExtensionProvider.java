package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's source of extra fields added to metrics; the app sets none. */
public interface MetricExtensionProvider {}
