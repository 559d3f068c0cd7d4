package com.google.android.libraries.performance.primes;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the performance-monitoring library's executor helpers: the executors its init and
 * its services run on, and an executor that runs a task at the next activity resume.
 */
final class PrimesExecutors {
  private PrimesExecutors() {}

  /** The configured executor, else one thread of the library's own, made on the first get. */
  static Supplier<ScheduledExecutorService> newPrimesExecutorSupplier(
      PrimesThreadsConfigurations configurations) {
    return new Supplier<ScheduledExecutorService>() {
      private ScheduledExecutorService executor = configurations.primesExecutorService;

      @Override
      public synchronized ScheduledExecutorService get() {
        if (executor == null) {
          executor = Executors.newSingleThreadScheduledExecutor(PrimesExecutors::newThread);
        }
        return executor;
      }
    };
  }

  /** The executor init runs on: the configured one, else a thread of its own. */
  static ExecutorService initExecutor(PrimesThreadsConfigurations configurations) {
    return configurations.primesExecutorService != null
        ? configurations.primesExecutorService
        : Executors.newSingleThreadExecutor(PrimesExecutors::newThread);
  }

  /**
   * An executor that holds each task until an activity resumes, then tells callback (if any) and
   * runs the task on the thread of that resume.
   */
  static Executor onActivityResumedTrigger(
      AppLifecycleMonitor monitor, PrimesThreadsConfigurations$ActivityResumedCallback callback) {
    return task -> monitor.register(new AppLifecycleListener$OnActivityResumed() {
      @Override
      public void onActivityResumed(Activity activity) {
        monitor.unregister(this);
        if (callback != null) {
          callback.onActivityResumed(activity);
        }
        task.run();
      }
    });
  }

  private static Thread newThread(Runnable runnable) {
    Thread thread = new Thread(runnable, "Primes");
    thread.setDaemon(true);
    return thread;
  }
}
