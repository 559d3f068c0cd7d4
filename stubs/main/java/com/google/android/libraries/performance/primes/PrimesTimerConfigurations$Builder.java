package com.google.android.libraries.performance.primes;

/** Stand-in for the builder of the timer settings; the caller reads its fields. */
public final class PrimesTimerConfigurations$Builder {
  public boolean isEnabled;
  public float samplingProbability = 1f;
  public int sampleRatePerSecond = 10;
  public Object perEventConfigFlags;
}
