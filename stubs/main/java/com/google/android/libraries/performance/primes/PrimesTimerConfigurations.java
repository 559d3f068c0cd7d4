package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's timer settings. */
public final class PrimesTimerConfigurations {
  final boolean enabled;
  final float samplingProbability;
  final int sampleRatePerSecond;

  PrimesTimerConfigurations(boolean enabled) {
    this(enabled, 1.0f, 10, null);
  }

  /** perEventConfigFlags are settings of the timers, which do not run here. */
  public PrimesTimerConfigurations(boolean enabled, float samplingProbability, int sampleRatePerSecond,
      Object perEventConfigFlags) {
    this.enabled = enabled;
    this.samplingProbability = samplingProbability;
    this.sampleRatePerSecond = sampleRatePerSecond;
  }
}
