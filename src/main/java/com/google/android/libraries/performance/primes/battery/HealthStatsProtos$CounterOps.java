/*
 * Turns a single Long measurement into a Counter proto and finds the difference between two
 * Counter protos that share a name. These are the element operations that the base class's
 * list-level convert and subtract call for each entry. A zero count yields null from both
 * operations, so callers drop counters that did not change. The private constructor leaves
 * INSTANCE as the only object.
 */
package com.google.android.libraries.performance.primes.battery;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$Counter;

final class HealthStatsProtos$CounterOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$CounterOps INSTANCE = new HealthStatsProtos$CounterOps();

  @Override
  final MessageLite convert(String name, Object obj) {
    Long counter = (Long) obj;
    // The Long is narrowed to int with intValue before the zero check.
    int count = counter.intValue();
    if (count == 0) {
      return null;
    }

    BatteryMetric$Counter.Builder builder = BatteryMetric$Counter.newBuilder().setCount(count);
    if (name != null) {
      builder.setName(HealthStatsProtos.hashedString(name));
    }
    return (BatteryMetric$Counter) ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
  }

  private HealthStatsProtos$CounterOps() {}

  @Override
  final String nameOf(MessageLite val) {
    return ((BatteryMetric$Counter) val).getName().getUnhashedName();
  }

  @Override
  final MessageLite subtract(MessageLite lhs, MessageLite rhs) {
    BatteryMetric$Counter lhs2 = (BatteryMetric$Counter) lhs;
    BatteryMetric$Counter rhs2 = (BatteryMetric$Counter) rhs;
    // With no earlier counter to compare against, the current one is reported unchanged, and a
    // null lhs comes back as null.
    if (lhs2 == null || rhs2 == null) {
      return lhs2;
    }
    if (!lhs2.hasCount()) {
      return null;
    }
    BatteryMetric$Counter.Builder builder =
        BatteryMetric$Counter.newBuilder().setName(lhs2.getName());
    int count = lhs2.getCount();
    // Example: counts 9 and 4 give 5, while counts 4 and 4 give 0, so the counter is dropped as
    // null.
    int cnt = count - rhs2.getCount();
    if (cnt == 0) {
      return null;
    } else {
      return (BatteryMetric$Counter)
          ((GeneratedMessageLite) ((MessageLite.Builder) builder.setCount(cnt)).build());
    }
  }
}
