/*
 * Gathers the static helpers that the ProtoStatsOps subclasses use. These include null-safe reads
 * from HealthStats that fall back to 0 or empty collections, building and subtracting Timer
 * protos, and wrapping names into HashedString protos. The isZero checks decide when a converted
 * or subtracted proto is dropped as null. The class also adapts a Supplier to a Provider, calling
 * the supplier again on each get().
 */
package com.google.android.libraries.performance.primes.battery;

import android.os.health.HealthStats;
import android.os.health.TimerStat;

import com.google.android.libraries.performance.primes.PrimesGlobalConfigurations$ComponentNameSupplier;
import com.google.common.base.Supplier;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import logs.proto.wireless.performance.mobile.BatteryMetric$HashedString;
import logs.proto.wireless.performance.mobile.BatteryMetric$PackageHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ProcessHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$ServiceHealthProto;
import logs.proto.wireless.performance.mobile.BatteryMetric$Timer;

/** Converts {@link HealthStats} into Primes battery metric protos. */
public class HealthStatsProtos implements Provider {
  public final Supplier supplier;

  public HealthStatsProtos(Supplier supplier) {
    this.supplier = supplier;
  }

  public static Provider of(Supplier supplier) {
    return new HealthStatsProtos(supplier);
  }

  @Override
  public Object get() {
    return supplier.get();
  }

  public static PrimesGlobalConfigurations$ComponentNameSupplier getComponentNameSupplier() {
    throw new NoSuchMethodError();
  }

  static BatteryMetric$HashedString hashedString(String name) {
    return BatteryMetric$HashedString.newBuilder().setUnhashedName(name).build();
  }

  /**
   * Negative counts from the TimerStat are clamped to 0 before the emptiness test. A timer with
   * count 0 and duration 0 returns null, so getTimer and the list convert leave it out.
   */
  static BatteryMetric$Timer timer(String name, TimerStat timer) {
    BatteryMetric$Timer.Builder builder =
        BatteryMetric$Timer.newBuilder().setCount(timer.getCount()).setDurationMs(timer.getTime());
    if (builder.getCount() < 0) {
      builder.setCount(0);
    }
    if (name != null) {
      builder.setName(hashedString(name));
    }
    return builder.getCount() == 0 && builder.getDurationMs() == 0 ? null : builder.build();
  }

  /**
   * Diffs count and duration independently. For example, counts 5 and 3 with durations 100 and 100
   * give a timer with count 2 and duration 0, while equal counts and durations give null. A
   * missing rhs returns lhs unchanged.
   */
  public static BatteryMetric$Timer subtract(BatteryMetric$Timer lhs, BatteryMetric$Timer rhs) {
    if (lhs == null || rhs == null) {
      return lhs;
    }
    int count = lhs.getCount() - rhs.getCount();
    long time = lhs.getDurationMs() - rhs.getDurationMs();
    return (count == 0 && time == 0)
        ? null
        : BatteryMetric$Timer.newBuilder()
            .setName(lhs.getName())
            .setCount(count)
            .setDurationMs(time)
            .build();
  }

  /**
   * Passes a null name, so the resulting timer carries no name field.
   */
  public static BatteryMetric$Timer getTimer(HealthStats stats, int timerKey) {
    if (stats != null && stats.hasTimer(timerKey)) {
      return timer(null, stats.getTimer(timerKey));
    }
    return null;
  }

  /**
   * Returns an empty list when stats is null or the key has no timers. Otherwise each named
   * TimerStat goes through TimerOps, which drops empty timers.
   */
  public static List<BatteryMetric$Timer> getTimers(HealthStats stats, int timerKey) {
    if (stats != null && stats.hasTimers(timerKey)) {
      Map<String, TimerStat> timers = stats.getTimers(timerKey);
      return HealthStatsProtos$TimerOps.INSTANCE.convert(timers);
    }
    return Collections.emptyList();
  }

  public static long getMeasurement(HealthStats stats, int measurementKey) {
    return stats != null && stats.hasMeasurement(measurementKey)
        ? stats.getMeasurement(measurementKey)
        : 0;
  }

  public static Map<String, HealthStats> getStatsMap(HealthStats stats, int statsKey) {
    return stats != null && stats.hasStats(statsKey)
        ? stats.getStats(statsKey)
        : Collections.emptyMap();
  }

  /**
   * A package proto is empty when it holds no service entries and no alarm counters, and its name
   * is ignored.
   */
  static boolean isZero(BatteryMetric$PackageHealthProto proto) {
    if (proto == null) {
      return true;
    }
    if (proto.getStatsServicesCount() != 0) {
      return false;
    }
    if (proto.getWakeupAlarmsCountCount() != 0) {
      return false;
    }
    return true;
  }

  /**
   * Only positive counts count as activity, and a null proto counts as zero.
   */
  static boolean isZero(BatteryMetric$ServiceHealthProto proto) {
    if (proto == null) {
      return true;
    }
    if (proto.getStartServiceCount() > 0) {
      return false;
    }
    if (proto.getLaunchCount() > 0) {
      return false;
    }
    return true;
  }

  /**
   * Each field must be positive to count as activity, so negative diffs alone make the proto zero,
   * and so does a null proto.
   */
  static boolean isZero(BatteryMetric$ProcessHealthProto proto) {
    if (proto == null) {
      return true;
    }
    if (proto.getUserTimeMs() > 0) {
      return false;
    }
    if (proto.getSystemTimeMs() > 0) {
      return false;
    }
    if (proto.getStartsCount() > 0) {
      return false;
    }
    if (proto.getCrashesCount() > 0) {
      return false;
    }
    if (proto.getAnrCount() > 0) {
      return false;
    }
    if (proto.getForegroundMs() > 0) {
      return false;
    }
    return true;
  }
}
