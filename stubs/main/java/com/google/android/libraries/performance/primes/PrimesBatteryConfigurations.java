package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's battery monitor settings. */
public final class PrimesBatteryConfigurations {
  final boolean enabled;

  PrimesBatteryConfigurations(boolean enabled) {
    this.enabled = enabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builds the battery monitor settings. */
  public static final class Builder {
    private boolean enabled;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public PrimesBatteryConfigurations build() {
      return new PrimesBatteryConfigurations(enabled);
    }
  }
}
