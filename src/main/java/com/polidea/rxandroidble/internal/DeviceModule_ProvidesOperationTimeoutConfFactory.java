/*
 * Builds the operation timeout setting: a fixed 30-second limit measured on the scheduler taken
 * from the injected timeout scheduler provider.
 */
package com.polidea.rxandroidble.internal;

import dagger.internal.Preconditions;
import com.polidea.rxandroidble.internal.operations.TimeoutConfiguration;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeviceModule_ProvidesOperationTimeoutConfFactory implements Provider {
    private final Provider<Scheduler> timeoutSchedulerProvider;

    public DeviceModule_ProvidesOperationTimeoutConfFactory(Provider<Scheduler> timeoutSchedulerProvider) {
        this.timeoutSchedulerProvider = timeoutSchedulerProvider;
    }

    @Override
    public final Object get() {
        // The scheduler is fetched on each get(), so every TimeoutConfiguration carries whatever
        // that provider returns at that moment.
        Scheduler proxyInput = timeoutSchedulerProvider.get();

        // 30L with TimeUnit.SECONDS gives 30 seconds; only the scheduler comes from outside, the
        // duration is fixed here.
        return Preconditions.checkNotNull(new TimeoutConfiguration(30L, TimeUnit.SECONDS, proxyInput), "Cannot return null from a non-@Nullable @Provides method");
    }
}
