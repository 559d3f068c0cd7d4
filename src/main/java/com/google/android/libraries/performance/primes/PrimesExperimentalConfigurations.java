/*
 * Class whose static initializer builds one instance and then discards it.
 */
package com.google.android.libraries.performance.primes;

public final class PrimesExperimentalConfigurations {
  static {
    new PrimesExperimentalConfigurations(null);
  }

  private PrimesExperimentalConfigurations(PrimesCounterConfigurations counterConfigurations) {}
}
