/*
 * Wraps an executor from the injected provider in an RxJava Scheduler, so work scheduled on it
 * runs on that executor's threads.
 */
package com.polidea.rxandroidble;

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import rx.schedulers.Schedulers;

public final class ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory
    implements Provider {
  private final Provider<ExecutorService> executorServiceProvider;

  public ClientComponent_ClientModule_ProvideGattCallbackSchedulerFactory(
      Provider<ExecutorService> executorServiceProvider) {
    this.executorServiceProvider = executorServiceProvider;
  }

  @Override
  public final Object get() {
    // The executor provider is queried on every get(), so a provider that makes new executors
    // yields a new thread pool for each scheduler unless this factory's result is cached by the
    // caller.
    return Preconditions.checkNotNull(
        Schedulers.from(executorServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
