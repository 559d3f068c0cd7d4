package com.google.android.libraries.performance.primes;

import android.content.ComponentCallbacks2;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the performance-monitoring library's listener for the app's first move to the
 * background (the trim-memory call that the UI is hidden): it notes it and stops listening. The
 * stand-in has no work to put on the executor then.
 */
final class PrimesApiImpl$FirstAppToBackgroundListener implements AppLifecycleListener$OnTrimMemory {
  private final AppLifecycleMonitor monitor;
  volatile boolean wentToBackground;

  PrimesApiImpl$FirstAppToBackgroundListener(
      AppLifecycleMonitor monitor, Supplier<ScheduledExecutorService> executorServiceSupplier) {
    this.monitor = monitor;
  }

  @Override
  public void onTrimMemory(int level) {
    if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
      wentToBackground = true;
      monitor.unregister(this);
    }
  }
}
