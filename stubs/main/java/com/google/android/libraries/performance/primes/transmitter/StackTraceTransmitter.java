package com.google.android.libraries.performance.primes.transmitter;

import com.google.android.libraries.performance.primes.NoPiiString;

/** Stand-in for the performance-monitoring library's StackTraceTransmitter: where crash traces go. */
public interface StackTraceTransmitter {
  void send(Throwable throwable, NoPiiString label);
}
