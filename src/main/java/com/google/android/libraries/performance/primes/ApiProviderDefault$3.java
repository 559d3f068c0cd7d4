/*
 * A Runnable submitted to the init executor that decides when the Primes initialization task runs.
 * If the flag exists, is enabled and the foreground supplier reports true, the task waits for an
 * activity-resumed trigger built from the lifecycle monitor and callback. Otherwise the task runs
 * right away on the current thread.
 */
package com.google.android.libraries.performance.primes;

final class ApiProviderDefault$3 implements Runnable {
   private final AppLifecycleMonitor lifecycleMonitor;
   private final PrimesThreadsConfigurations$ActivityResumedCallback activityResumedCallback;
   private final PrimesThreadsConfigurations$InitAfterResumedFlag initAfterResumedFlag;
   private final Supplier foregroundOracle;
   private final Runnable initTask;

   ApiProviderDefault$3(AppLifecycleMonitor lifecycleMonitor, Runnable initTask, PrimesThreadsConfigurations$InitAfterResumedFlag initAfterResumedFlag, PrimesThreadsConfigurations$ActivityResumedCallback activityResumedCallback, Supplier foregroundOracle) {
      this.lifecycleMonitor = lifecycleMonitor;
      this.initTask = initTask;
      this.initAfterResumedFlag = initAfterResumedFlag;
      this.activityResumedCallback = activityResumedCallback;
      this.foregroundOracle = foregroundOracle;
   }

   public final void run() {
      AppLifecycleMonitor monitor = this.lifecycleMonitor;
      Runnable task = this.initTask;
      PrimesThreadsConfigurations$InitAfterResumedFlag flag = this.initAfterResumedFlag;
      PrimesThreadsConfigurations$ActivityResumedCallback callback = this.activityResumedCallback;
      Supplier oracle = this.foregroundOracle;
      // The checks short-circuit from left to right, so the foreground supplier is queried only
      // when the flag is present and enabled.
      if(flag != null && flag.isEnabled() && ((Boolean)oracle.get()).booleanValue()) {
         PrimesExecutors.onActivityResumedTrigger(monitor, callback).execute(task);
      } else {
         task.run();
      }

   }
}
