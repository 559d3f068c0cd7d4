/*
 * Supplies the Android main-thread scheduler, either through get() on the shared INSTANCE or
 * through a static method that needs no Provider instance.
 */
package com.polidea.rxandroidble;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory
    implements Provider {
  public static final ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory INSTANCE =
      new ClientComponent_ClientModule_ProvideMainThreadSchedulerFactory();

  @Override
  public final Object get() {
    return proxyProvideMainThreadScheduler();
  }

  /**
   * ConnectionComponent calls this static route directly when building disconnect operations; the
   * null check throws NullPointerException if AndroidSchedulers returns null.
   */
  public static Scheduler proxyProvideMainThreadScheduler() {
    return Preconditions.checkNotNull(
        AndroidSchedulers.mainThread(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
