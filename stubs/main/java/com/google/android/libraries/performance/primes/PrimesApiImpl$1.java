package com.google.android.libraries.performance.primes;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the performance-monitoring library's init task: it hands the API its
 * configurations, ends the watch on activity creation, starts the watch for the first move to the
 * background, and lets the init executor's thread end when it was the library's own. The
 * stand-in's services read no flags or preferences and are never shut down.
 */
final class PrimesApiImpl$1 implements Runnable {
  private final PrimesApiImpl impl;
  private final ExecutorService initExecutor;
  private final PrimesConfigurationsProvider configurationsProvider;
  private final AppLifecycleListener$OnActivityCreated activityCreated;
  private final PrimesApiImpl$FirstAppToBackgroundListener backgroundListener;
  private final boolean defaultExecutor;

  PrimesApiImpl$1(PrimesApiImpl impl, ExecutorService initExecutor,
      PrimesConfigurationsProvider configurationsProvider, Supplier flagsSupplier,
      Supplier sharedPrefsSupplier, Supplier shutdownSupplier,
      AppLifecycleListener$OnActivityCreated activityCreated,
      PrimesApiImpl$FirstAppToBackgroundListener backgroundListener, boolean defaultExecutor) {
    this.impl = impl;
    this.initExecutor = initExecutor;
    this.configurationsProvider = configurationsProvider;
    this.activityCreated = activityCreated;
    this.backgroundListener = backgroundListener;
    this.defaultExecutor = defaultExecutor;
  }

  @Override
  public void run() {
    impl.configurations = configurationsProvider.get();
    activityCreated.stop();
    AppLifecycleMonitor.getInstance(impl.application).register(backgroundListener);
    if (defaultExecutor) {
      initExecutor.shutdown();
    }
  }
}
