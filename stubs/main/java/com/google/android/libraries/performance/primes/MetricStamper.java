package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's metric stamper; the stand-in's system health
 * metric has no field for what it would stamp, so it holds nothing.
 */
final class MetricStamper {}
