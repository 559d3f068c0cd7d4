package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

/** Stand-in for the performance-monitoring library's configurations: where metrics go and which monitors are on. */
public final class PrimesConfigurations {
  final MetricTransmitter metricTransmitter;
  final PrimesMemoryConfigurations memoryConfigs;
  final PrimesTimerConfigurations timerConfigs;
  final PrimesCrashConfigurations crashConfigs;
  final PrimesNetworkConfigurations networkConfigs;
  final PrimesPackageConfigurations packageConfigs;
  final PrimesBatteryConfigurations batteryConfigs;

  /** Configurations handed over from a builder; the stand-in checks nothing, now or later. */
  static PrimesConfigurations lazyValid(PrimesConfigurations$FromBuilder fromBuilder) {
    return fromBuilder.builder.build();
  }

  PrimesConfigurations(PrimesConfigurations$Builder builder) {
    metricTransmitter = builder.metricTransmitter;
    memoryConfigs = builder.memoryConfigs;
    timerConfigs = builder.timerConfigs;
    crashConfigs = builder.crashConfigs;
    networkConfigs = builder.networkConfigs;
    packageConfigs = builder.packageConfigs;
    batteryConfigs = builder.batteryConfigs;
  }
}
