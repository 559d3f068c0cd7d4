package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's service flags; the stand-in's services read none, so it holds none. */
public final class PrimesFlags {}
