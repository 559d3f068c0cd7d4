/*
 * Collects internal timer protos. Each addTimer call turns a start and end CPU/wall timestamp pair
 * into a microsecond duration, tags it with the event type and appends it to the public list. Each
 * call returns this, so calls can be chained.
 */
package com.google.android.libraries.performance.primes;

import java.util.ArrayList;

import logs.proto.wireless.performance.mobile.nano.MicroCpuTime;
import logs.proto.wireless.performance.mobile.nano.PrimesForPrimes$InternalTimer;

public final class PrimesForPrimesLogger$TimerBuilder {
  public final ArrayList<PrimesForPrimes$InternalTimer> timers = new ArrayList<>();

  public final PrimesForPrimesLogger$TimerBuilder addTimer(int eventType, CpuWallTime start, CpuWallTime end) {
    // If either timestamp is null, the timer is skipped silently, but chaining still works.
    if (start != null && end != null) {
      CpuWallTime duration = new CpuWallTime(end.wallNanos - start.wallNanos, (end.cpuNanos - start.cpuNanos));
      PrimesForPrimes$InternalTimer timer = new PrimesForPrimes$InternalTimer();

      timer.duration = new MicroCpuTime();
      // Integer division truncates, so 2,999 ns of CPU becomes 2 µs.
      timer.duration.cpuMicros = (duration.cpuNanos / 1000L);
      timer.duration.wallMicros = (duration.wallNanos / 1000L);
      timer.primesForPrimesEvent = eventType;

      timers.add(timer);
    }
    return this;
  }
}
