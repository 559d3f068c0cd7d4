package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's trim-memory listener. */
interface AppLifecycleListener$OnTrimMemory extends AppLifecycleListener {
  void onTrimMemory(int level);
}
