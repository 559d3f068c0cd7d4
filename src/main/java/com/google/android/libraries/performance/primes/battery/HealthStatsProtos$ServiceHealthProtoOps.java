/*
 * Converts a service's HealthStats into a ServiceHealthProto with launch and start-service counts,
 * and subtracts two such protos to find how much each count grew. Measurements are read through
 * HealthStatsProtos.getMeasurement, so a null stats object or a missing key gives 0, and zero
 * counts are left unset. Both operations return null when isZero finds no positive count.
 * PackageHealthProtoOps drives this class through the base class's list-level convert and
 * subtract.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$ServiceHealthProto;

final class HealthStatsProtos$ServiceHealthProtoOps extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$ServiceHealthProtoOps INSTANCE =
      new HealthStatsProtos$ServiceHealthProtoOps();

  @Override
  final MessageLite convert(String name, Object obj) {
    HealthStats serviceHealth = (HealthStats) obj;
    BatteryMetric$ServiceHealthProto.Builder builder = BatteryMetric$ServiceHealthProto.newBuilder();
    // The long measurement is cast to int to fit the proto's int field.
    int launchCount = (int) HealthStatsProtos.getMeasurement(serviceHealth, 50002);

    if (launchCount != 0) {
      builder.setLaunchCount(launchCount);
    }

    int startServiceCount = (int) HealthStatsProtos.getMeasurement(serviceHealth, 50001);
    if (startServiceCount != 0) {
      builder.setStartServiceCount(startServiceCount);
    }

    if (name != null) {
      builder.setName(HealthStatsProtos.hashedString(name));
    }
    BatteryMetric$ServiceHealthProto proto =
        (BatteryMetric$ServiceHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }

  private HealthStatsProtos$ServiceHealthProtoOps() {}

  @Override
  final String nameOf(MessageLite val) {
    return ((BatteryMetric$ServiceHealthProto) val).getName().getUnhashedName();
  }

  @Override
  final MessageLite subtract(MessageLite lhs, MessageLite rhs) {
    BatteryMetric$ServiceHealthProto lhs2 = (BatteryMetric$ServiceHealthProto) lhs;
    BatteryMetric$ServiceHealthProto rhs2 = (BatteryMetric$ServiceHealthProto) rhs;
    // A service absent from the earlier snapshot is returned as is.
    if (lhs2 == null || rhs2 == null) {
      return lhs2;
    }
    BatteryMetric$ServiceHealthProto.Builder builder = BatteryMetric$ServiceHealthProto.newBuilder();
    int diff;
    // Only counts present in lhs are diffed, and rhs defaults to 0 when unset. So 12 against 5
    // gives 7, and 5 against 5 leaves the field unset.
    if (lhs2.hasStartServiceCount()) {
      diff = lhs2.getStartServiceCount() - rhs2.getStartServiceCount();
      if (diff != 0) {
        builder.setStartServiceCount(diff);
      }
    }
    if (lhs2.hasLaunchCount()) {
      diff = lhs2.getLaunchCount() - rhs2.getLaunchCount();
      if (diff != 0) {
        builder.setLaunchCount(diff);
      }
    }
    builder.setName(lhs2.getName());
    BatteryMetric$ServiceHealthProto proto =
        (BatteryMetric$ServiceHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    // A result whose counts are all zero or negative is treated as zero and dropped.
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }
}
