package com.google.android.libraries.performance.primes.transmitter.impl;

/**
 * Stand-in for the performance-monitoring library's access to the name fields of one kind of
 * metric builder, so that HashedNamesTransmitter hashes them all alike.
 */
interface HashedNamesTransmitter$MetricNameAccess<T> {
  String getConstantName(T message);

  String getCustomName(T message);

  void setHashedName(T message, Long nameHashed);

  void setCustomName(T message, String customName);
}
