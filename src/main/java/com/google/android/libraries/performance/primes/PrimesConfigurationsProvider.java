/*
 * Wraps a Clearcut transmitter. Each call to get builds a new PrimesConfigurations that enables
 * memory, timer, crash, network, package and battery monitoring and sends everything through that
 * transmitter.
 */
package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.transmitter.impl.ClearcutMetricTransmitter;

public class PrimesConfigurationsProvider {
  public final ClearcutMetricTransmitter transmitter;

  public PrimesConfigurationsProvider(ClearcutMetricTransmitter transmitter) {
    this.transmitter = transmitter;
  }

  /**
   * Nothing is cached, so every call allocates new configuration objects around the same shared
   * transmitter.
   */
  public PrimesConfigurations get() {
    PrimesConfigurations$Builder builder = new PrimesConfigurations$Builder();
    builder.metricTransmitter = transmitter;
    builder.memoryConfigs = new PrimesMemoryConfigurations(true);
    builder.timerConfigs = new PrimesTimerConfigurations(true);
    builder.crashConfigs = new PrimesCrashConfigurations(true);
    builder.networkConfigs = new PrimesNetworkConfigurations(true);
    builder.packageConfigs = new PrimesPackageConfigurations(true);
    builder.batteryConfigs = new PrimesBatteryConfigurations(true);
    // Arguments are positional. The three nulls after package configs and the four after battery
    // configs leave those slots unset, so any reordering must match the FromBuilder constructor.
    return PrimesConfigurations.lazyValid(
        new PrimesConfigurations$FromBuilder(
            builder.metricTransmitter,
            builder.memoryConfigs,
            builder.timerConfigs,
            builder.crashConfigs,
            builder.networkConfigs,
            builder.packageConfigs,
            null,
            null,
            null,
            builder.batteryConfigs,
            null,
            null,
            null,
            null));
  }
}
