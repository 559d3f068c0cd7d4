/*
 * Stateless StackTraceTransmitter whose one shared instance accepts each throwable and its message
 * and drops them without sending or reading them.
 */
package com.google.android.libraries.performance.primes.transmitter;

import com.google.android.libraries.performance.primes.NoPiiString;

/** Stack trace transmitter that discards all stack traces. */
final class StackTraceTransmitter$$Lambda$0 implements StackTraceTransmitter {
  public static final StackTraceTransmitter $instance = new StackTraceTransmitter$$Lambda$0();

  private StackTraceTransmitter$$Lambda$0() {}

  @Override // com.google.android.libraries.performance.primes.transmitter.StackTraceTransmitter
  public final void send(Throwable throwable, NoPiiString noPiiString) {}
}
