/*
 * Builds a per-package health proto from a HealthStats object by turning its nested service stats
 * and its wake-up alarm measurements into lists, and subtracts two such protos list by list. Both
 * conversions go through the INSTANCE of ServiceHealthProtoOps and of CounterOps, which apply the
 * base class convert and subtract to each named entry. A package proto left with no service
 * entries and no alarm counters is returned as null. The name is wrapped by
 * HealthStatsProtos.hashedString on conversion and copied from the left operand on subtraction.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import logs.proto.wireless.performance.mobile.BatteryMetric$PackageHealthProto;

public final class HealthStatsProtos$PackageHealthProtoOps
    extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$PackageHealthProtoOps INSTANCE =
      new HealthStatsProtos$PackageHealthProtoOps();

  @Override
  final MessageLite convert(String name, Object obj) {
    HealthStats packageHealth = (HealthStats) obj;
    BatteryMetric$PackageHealthProto.Builder builder = BatteryMetric$PackageHealthProto.newBuilder();

    // getStatsMap returns an empty map for a null HealthStats or a missing key, so stats is then
    // just an empty list.
    List stats =
        HealthStatsProtos$ServiceHealthProtoOps.INSTANCE.convert(
            HealthStatsProtos.getStatsMap(packageHealth, 40001));

    builder.addAllStatsServices(stats);
    // The same null and missing-key guard is written inline here for the measurements map.
    // CounterOps converts that map entry by entry and drops zero counts.
    List counters =
        HealthStatsProtos$CounterOps.INSTANCE.convert(
            (Map)
                (packageHealth != null && packageHealth.hasMeasurements(40002)
                    ? packageHealth.getMeasurements(40002)
                    : Collections.emptyMap()));

    builder.addAllWakeupAlarmsCount(counters);
    if (name != null) {
      builder.setName(HealthStatsProtos.hashedString(name));
    }
    BatteryMetric$PackageHealthProto proto =
        (BatteryMetric$PackageHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    // isZero looks only at the two lists, so a proto that carries just a name is discarded as
    // null.
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }

  private HealthStatsProtos$PackageHealthProtoOps() {}

  @Override
  final String nameOf(MessageLite val) {
    return ((BatteryMetric$PackageHealthProto) val).getName().getUnhashedName();
  }

  @Override
  final MessageLite subtract(MessageLite lhs, MessageLite rhs) {
    BatteryMetric$PackageHealthProto lhs2 = (BatteryMetric$PackageHealthProto) lhs;
    BatteryMetric$PackageHealthProto rhs2 = (BatteryMetric$PackageHealthProto) rhs;
    // A package absent from the earlier snapshot is passed through whole.
    if (lhs2 == null || rhs2 == null) {
      return lhs2;
    }
    BatteryMetric$PackageHealthProto.Builder builder = BatteryMetric$PackageHealthProto.newBuilder();
    // Service entries are matched by unhashed name. Entries found only in lhs keep their current
    // values, and unchanged ones are left out.
    List diff =
        HealthStatsProtos$ServiceHealthProtoOps.INSTANCE.subtract(
            lhs2.getStatsServicesList(), rhs2.getStatsServicesList());

    builder.addAllStatsServices(diff);
    diff =
        HealthStatsProtos$CounterOps.INSTANCE.subtract(
            lhs2.getWakeupAlarmsCountList(), rhs2.getWakeupAlarmsCountList());

    builder.addAllWakeupAlarmsCount(diff);
    builder.setName(lhs2.getName());
    BatteryMetric$PackageHealthProto proto =
        (BatteryMetric$PackageHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }
}
