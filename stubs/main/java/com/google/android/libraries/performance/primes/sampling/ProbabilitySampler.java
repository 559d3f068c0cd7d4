package com.google.android.libraries.performance.primes.sampling;

import java.util.Random;

/** Stand-in for the performance-monitoring library's sampler: it lets an event through with the given probability. */
public final class ProbabilitySampler {
  private final float probability;
  private final Random random = new Random();

  public ProbabilitySampler(float probability) {
    this.probability = probability;
  }

  public boolean isSampleable() {
    return random.nextFloat() < probability;
  }
}
