/*
 * Plugs timer handling into the base class list operations, handing conversion and subtraction to
 * static helpers in HealthStatsProtos. nameOf supplies the key that the list subtract uses to
 * match timers.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.TimerStat;

import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$Timer;

public final class HealthStatsProtos$TimerOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$TimerOps INSTANCE = new HealthStatsProtos$TimerOps();

  @Override
  final MessageLite convert(String name, Object timerStat) {
    TimerStat timerStat2 = (TimerStat) timerStat;
    return HealthStatsProtos.timer(name, timerStat2);
  }

  private HealthStatsProtos$TimerOps() {}

  @Override
  final String nameOf(MessageLite val) {
    BatteryMetric$Timer timer = (BatteryMetric$Timer) val;
    // Timers without an unhashed name are keyed by the hex form of their hash, so two hashed-only
    // timers still match when their hashes agree.
    return timer.getName().hasUnhashedName()
        ? timer.getName().getUnhashedName()
        : Long.toHexString(timer.getName().getHash());
  }

  @Override
  final MessageLite subtract(MessageLite lhs, MessageLite rhs) {
    BatteryMetric$Timer lhs2 = (BatteryMetric$Timer) lhs;
    BatteryMetric$Timer rhs2 = (BatteryMetric$Timer) rhs;
    return HealthStatsProtos.subtract(lhs2, rhs2);
  }
}
