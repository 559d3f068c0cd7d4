/*
 * An immutable pair of nanosecond readings taken together by now(): a wall-clock value from
 * System.nanoTime and the current thread's CPU time.
 */
package com.google.android.libraries.performance.primes;

import android.os.Debug;

public final class CpuWallTime {
   public final long cpuNanos;
   public final long wallNanos;

   CpuWallTime(long wallNanos, long cpuNanos) {
      this.wallNanos = wallNanos;
      this.cpuNanos = cpuNanos;
   }

   static CpuWallTime now() {
      return new CpuWallTime(System.nanoTime(), Debug.threadCpuTimeNanos());
   }
}
