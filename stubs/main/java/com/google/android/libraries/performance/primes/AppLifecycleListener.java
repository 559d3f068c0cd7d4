package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's lifecycle listener: what {@link AppLifecycleMonitor} takes. */
interface AppLifecycleListener {}
