/*
 * Supplies a new single-thread executor on every get() call; nothing is cached here, so any reuse
 * depends on the caller.
 */
package com.polidea.rxandroidble;

import dagger.internal.Preconditions;

import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory
    implements Provider {
  public static final ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory
      INSTANCE = new ClientComponent_ClientModule_ProvideGattCallbackExecutorServiceFactory();

  @Override
  public final Object get() {
    // checkNotNull throws NullPointerException with this message only if the executor is null.
    return Preconditions.checkNotNull(
        Executors.newSingleThreadExecutor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
