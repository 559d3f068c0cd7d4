/*
 * Builds the working Primes API. getPrimesApi creates a PrimesApiImpl, an init executor and an
 * initialization task that carries the configuration, flag, shared-preference and shutdown
 * suppliers, plus two lifecycle listeners. The task runs at once on the calling thread unless the
 * thread configuration sets an init-after-resumed flag. In that case the task goes to the executor
 * wrapped in ApiProviderDefault$3, which may delay it until an activity resumes. The
 * implementation is returned right away, possibly before deferred initialization has finished.
 */
package com.google.android.libraries.performance.primes;

import android.app.Application;

import java.util.concurrent.ExecutorService;

final class ApiProviderDefault$2 implements ApiProvider {
   public final Application val$application;
   private final PrimesConfigurationsProvider configurationsProvider;
   private final Supplier flagsSupplier;
   private final Supplier sharedPreferencesSupplier;
   private final Supplier shutdownSupplier;
   private final PrimesThreadsConfigurations threadsConfigurations;

   ApiProviderDefault$2(Application application, PrimesThreadsConfigurations threadsConfigurations, PrimesConfigurationsProvider configurationsProvider, Supplier flagsSupplier, Supplier sharedPreferencesSupplier, Supplier shutdownSupplier) {
      this.val$application = application;
      this.threadsConfigurations = threadsConfigurations;
      this.configurationsProvider = configurationsProvider;
      this.flagsSupplier = flagsSupplier;
      this.sharedPreferencesSupplier = sharedPreferencesSupplier;
      this.shutdownSupplier = shutdownSupplier;
   }

   public final PrimesApi getPrimesApi() {
      PrimesApiImpl impl = new PrimesApiImpl(this.val$application, PrimesExecutors.newPrimesExecutorSupplier(this.threadsConfigurations));
      ExecutorService executor = PrimesExecutors.initExecutor(this.threadsConfigurations);
      PrimesConfigurationsProvider provider = this.configurationsProvider;
      Supplier flags = this.flagsSupplier;
      Supplier sharedPreferences = this.sharedPreferencesSupplier;
      Supplier shutdown = this.shutdownSupplier;
      boolean defaultExecutor;
      // A null primesExecutorService in the configuration is recorded as defaultExecutor = true
      // for the init task.
      if(this.threadsConfigurations.primesExecutorService == null) {
         defaultExecutor = true;
      } else {
         defaultExecutor = false;
      }

      // Both listeners are tied to the lifecycle monitor of the implementation's application, and
      // the second one also uses the implementation's executor supplier.
      AppLifecycleListener$OnActivityCreated activityCreated = new AppLifecycleListener$OnActivityCreated(AppLifecycleMonitor.getInstance(impl.application));
      PrimesApiImpl$FirstAppToBackgroundListener backgroundListener = new PrimesApiImpl$FirstAppToBackgroundListener(AppLifecycleMonitor.getInstance(impl.application), impl.executorServiceSupplier);
      Runnable initTask = new PrimesApiImpl$1(impl, executor, provider, flags, sharedPreferences, shutdown, activityCreated, backgroundListener, defaultExecutor);
      PrimesThreadsConfigurations$InitAfterResumedFlag initAfterResumed = this.threadsConfigurations.initAfterResumed;
      PrimesThreadsConfigurations$ActivityResumedCallback resumedCallback = this.threadsConfigurations.activityResumedCallback;
      AppLifecycleMonitor monitor = AppLifecycleMonitor.getInstance(this.val$application);
      ApiProviderDefault$2$1 foregroundOracle = new ApiProviderDefault$2$1(this);
      // Only a non-null flag defers initialization. Whether the flag is enabled is checked later,
      // on the executor thread.
      if(initAfterResumed != null) {
         executor.submit(new ApiProviderDefault$3(monitor, initTask, initAfterResumed, resumedCallback, foregroundOracle));
      } else {
         initTask.run();
      }

      return impl;
   }
}
