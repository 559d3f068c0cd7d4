package com.google.android.libraries.performance.primes;

/** Stand-in for the performance-monitoring library's crash monitor settings. */
public final class PrimesCrashConfigurations {
  final boolean enabled;

  PrimesCrashConfigurations(boolean enabled) {
    this.enabled = enabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Builds the crash monitor settings. */
  public static final class Builder {
    private boolean enabled;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public PrimesCrashConfigurations build() {
      return new PrimesCrashConfigurations(enabled);
    }
  }
}
