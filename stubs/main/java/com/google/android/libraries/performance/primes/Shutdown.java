package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's shutdown switch; nothing shuts the stand-in down, so it holds nothing. */
final class Shutdown {}
