package com.google.android.libraries.performance.primes;

import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

/** Stand-in for the builder of the performance-monitoring library's configurations. */
public final class PrimesConfigurations$Builder {
  public MetricTransmitter metricTransmitter;
  public PrimesMemoryConfigurations memoryConfigs;
  public PrimesTimerConfigurations timerConfigs;
  public PrimesCrashConfigurations crashConfigs;
  public PrimesNetworkConfigurations networkConfigs;
  public PrimesPackageConfigurations packageConfigs;
  public PrimesBatteryConfigurations batteryConfigs;

  public PrimesConfigurations$Builder setMetricTransmitter(MetricTransmitter transmitter) {
    metricTransmitter = transmitter;
    return this;
  }

  public PrimesConfigurations$Builder setMemoryConfigurations(PrimesMemoryConfigurations configs) {
    memoryConfigs = configs;
    return this;
  }

  public PrimesConfigurations$Builder setTimerConfigurations(PrimesTimerConfigurations configs) {
    timerConfigs = configs;
    return this;
  }

  public PrimesConfigurations$Builder setCrashConfigurations(PrimesCrashConfigurations configs) {
    crashConfigs = configs;
    return this;
  }

  public PrimesConfigurations$Builder setNetworkConfigurations(PrimesNetworkConfigurations configs) {
    networkConfigs = configs;
    return this;
  }

  public PrimesConfigurations$Builder setPackageConfigurations(PrimesPackageConfigurations configs) {
    packageConfigs = configs;
    return this;
  }

  public PrimesConfigurations$Builder setBatteryConfigurations(PrimesBatteryConfigurations configs) {
    batteryConfigs = configs;
    return this;
  }

  public PrimesConfigurations build() {
    return new PrimesConfigurations(this);
  }
}
