/*
 * Reads six process measurements out of a HealthStats object into a ProcessHealthProto, and
 * subtracts one such proto from another field by field. Missing measurements read as 0 through
 * HealthStatsProtos.getMeasurement, and zero values are never set, so the has-checks in subtract
 * show which fields were present. Both operations return null when HealthStatsProtos.isZero finds
 * no positive field.
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import logs.proto.wireless.performance.mobile.BatteryMetric$ProcessHealthProto;

public final class HealthStatsProtos$ProcessHealthProtoOps
    extends HealthStatsProtos$ProtoStatsOps {
  public static final HealthStatsProtos$ProcessHealthProtoOps INSTANCE =
      new HealthStatsProtos$ProcessHealthProtoOps();

  @Override
  final MessageLite convert(String name, Object obj) {
    HealthStats processHealth = (HealthStats) obj;
    BatteryMetric$ProcessHealthProto.Builder builder = BatteryMetric$ProcessHealthProto.newBuilder();
    // The measurement keys are passed straight through, and a null processHealth or an absent key
    // yields 0 for that field.
    long userTimeMs = HealthStatsProtos.getMeasurement(processHealth, 30001);

    long systemTimeMs = HealthStatsProtos.getMeasurement(processHealth, 30002);

    long startsCount = HealthStatsProtos.getMeasurement(processHealth, 30003);

    long crashesCount = HealthStatsProtos.getMeasurement(processHealth, 30004);

    long anrCount = HealthStatsProtos.getMeasurement(processHealth, 30005);

    long foregroundMs = HealthStatsProtos.getMeasurement(processHealth, 30006);

    // Setting only nonzero values leaves zero fields unset, and the hasX checks in subtract rely
    // on that.
    if (userTimeMs != 0) {
      builder.setUserTimeMs(userTimeMs);
    }

    if (systemTimeMs != 0) {
      builder.setSystemTimeMs(systemTimeMs);
    }

    if (startsCount != 0) {
      builder.setStartsCount(startsCount);
    }

    if (crashesCount != 0) {
      builder.setCrashesCount(crashesCount);
    }

    if (anrCount != 0) {
      builder.setAnrCount(anrCount);
    }

    if (foregroundMs != 0) {
      builder.setForegroundMs(foregroundMs);
    }

    if (name != null) {
      builder.setName(HealthStatsProtos.hashedString(name));
    }
    BatteryMetric$ProcessHealthProto proto =
        (BatteryMetric$ProcessHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }

  private HealthStatsProtos$ProcessHealthProtoOps() {}

  @Override
  final String nameOf(MessageLite val) {
    return ((BatteryMetric$ProcessHealthProto) val).getName().getUnhashedName();
  }

  @Override
  final MessageLite subtract(MessageLite lhs, MessageLite rhs) {
    BatteryMetric$ProcessHealthProto lhs2 = (BatteryMetric$ProcessHealthProto) lhs;
    BatteryMetric$ProcessHealthProto rhs2 = (BatteryMetric$ProcessHealthProto) rhs;

    // A process missing from the earlier snapshot is reported with its full current values, and a
    // null lhs returns null.
    if (lhs2 == null || rhs2 == null) {
      return lhs2;
    }
    BatteryMetric$ProcessHealthProto.Builder builder = BatteryMetric$ProcessHealthProto.newBuilder();
    long diff;
    // Only fields set in lhs are diffed, and an unset rhs field reads as 0. For example,
    // userTimeMs 500 against an absent rhs value stays 500, and 500 against 200 becomes 300.
    if (lhs2.hasUserTimeMs()) {
      diff = lhs2.getUserTimeMs() - rhs2.getUserTimeMs();
      // A zero difference leaves the field unset, so the result stays sparse like the converted
      // protos.
      if (diff != 0L) {
        builder.setUserTimeMs(diff);
      }
    }

    if (lhs2.hasSystemTimeMs()) {
      diff = lhs2.getSystemTimeMs() - rhs2.getSystemTimeMs();
      if (diff != 0L) {
        builder.setSystemTimeMs(diff);
      }
    }

    if (lhs2.hasStartsCount()) {
      diff = lhs2.getStartsCount() - rhs2.getStartsCount();
      if (diff != 0L) {
        builder.setStartsCount(diff);
      }
    }

    if (lhs2.hasCrashesCount()) {
      diff = lhs2.getCrashesCount() - rhs2.getCrashesCount();
      if (diff != 0L) {
        builder.setCrashesCount(diff);
      }
    }

    if (lhs2.hasAnrCount()) {
      diff = lhs2.getAnrCount() - rhs2.getAnrCount();
      if (diff != 0L) {
        builder.setAnrCount(diff);
      }
    }

    if (lhs2.hasForegroundMs()) {
      diff = lhs2.getForegroundMs() - rhs2.getForegroundMs();
      if (diff != 0L) {
        builder.setForegroundMs(diff);
      }
    }
    builder.setName(lhs2.getName());
    BatteryMetric$ProcessHealthProto proto =
        (BatteryMetric$ProcessHealthProto)
            ((GeneratedMessageLite) ((MessageLite.Builder) builder).build());
    // isZero counts a field as activity only when it is positive, so a result whose diffs are all
    // zero or negative comes back as null.
    return HealthStatsProtos.isZero(proto) ? null : proto;
  }
}
