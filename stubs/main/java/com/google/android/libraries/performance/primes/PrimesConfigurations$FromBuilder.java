package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

/**
 * Stand-in for the performance-monitoring library's configurations as a builder hands them over,
 * in its positional order; the kinds this stand-in has no monitor for (the Object slots) are dropped.
 */
final class PrimesConfigurations$FromBuilder {
  final PrimesConfigurations$Builder builder = new PrimesConfigurations$Builder();

  PrimesConfigurations$FromBuilder(MetricTransmitter transmitter, PrimesMemoryConfigurations memory,
      PrimesTimerConfigurations timer, PrimesCrashConfigurations crash, PrimesNetworkConfigurations network,
      PrimesPackageConfigurations packages, Object a, Object b, Object c, PrimesBatteryConfigurations battery,
      Object d, Object e, Object f, Object g) {
    builder.setMetricTransmitter(transmitter).setMemoryConfigurations(memory).setTimerConfigurations(timer)
        .setCrashConfigurations(crash).setNetworkConfigurations(network).setPackageConfigurations(packages)
        .setBatteryConfigurations(battery);
  }
}
