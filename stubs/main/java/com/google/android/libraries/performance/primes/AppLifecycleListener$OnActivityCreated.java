package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's watch on activity creation: from its making
 * until {@link #stop}, it notes whether an activity was created (before the library's init ran).
 */
final class AppLifecycleListener$OnActivityCreated implements AppLifecycleListener {
  private final AppLifecycleMonitor monitor;
  volatile boolean activityCreated;

  AppLifecycleListener$OnActivityCreated(AppLifecycleMonitor monitor) {
    this.monitor = monitor;
    monitor.register(this);
  }

  void onActivityCreated() {
    activityCreated = true;
  }

  void stop() {
    monitor.unregister(this);
  }
}
