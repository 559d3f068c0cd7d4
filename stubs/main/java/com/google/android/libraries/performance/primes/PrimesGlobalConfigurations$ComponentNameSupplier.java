package com.google.android.libraries.performance.primes;

/**
 * Stand-in for the performance-monitoring library's supplier of the component name that battery
 * stats are recorded under (none is asked for here).
 */
public interface PrimesGlobalConfigurations$ComponentNameSupplier {}
