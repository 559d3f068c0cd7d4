package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's NoPiiString: a constant label that holds no
 * personal data.
 */
public final class NoPiiString {
  private final String value;

  public NoPiiString(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return value;
  }
}
