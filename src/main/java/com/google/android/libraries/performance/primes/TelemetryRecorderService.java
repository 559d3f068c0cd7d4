/*
 * Aggregates numeric metric values in memory, keyed by identifier, and flushes them as one
 * SystemHealthMetric when the app gets a trim-memory callback. The constructor registers with
 * AppLifecycleMonitor to receive those callbacks, and shutdownService unregisters. recordValue
 * finds or creates the aggregator for an identifier and adds the value to it. onTrimMemory removes
 * each aggregator from the shared store, converts it to an AggregatedMetric proto, drops any with
 * a zero count and passes the rest to the base class's recordSystemHealthMetric. Because entries
 * are removed as they are flushed, each value is reported at most once.
 */
package com.google.android.libraries.performance.primes;

import android.app.Application;
import android.support.constraint.solver.SolverVariable$Type;

import com.google.android.libraries.performance.primes.aggregation.MetricAggregatorIdentifier;
import com.google.android.libraries.performance.primes.aggregation.MetricsAggregator;
import com.google.android.libraries.performance.primes.aggregation.impl.MetricAggregator;
import com.google.android.libraries.performance.primes.aggregation.impl.MetricAggregatorStore;
import com.google.android.libraries.performance.primes.transmitter.MetricTransmitter;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;

import logs.proto.wireless.performance.mobile.nano.AggregatedMetric;
import logs.proto.wireless.performance.mobile.nano.AggregatedMetric$Identifier;
import logs.proto.wireless.performance.mobile.nano.SystemHealthMetric;

final class TelemetryRecorderService extends AbstractMetricService
    implements AppLifecycleListener$OnTrimMemory, MetricsAggregator {
  /**
   * Shared by recordValue and onTrimMemory, which may run concurrently. The ConcurrentHashMap lets
   * recording and flushing overlap.
   */
  private final MetricAggregatorStore metricAggregatorStore = new MetricAggregatorStore();
  private final AppLifecycleMonitor appLifecycleMonitor;

  @Override
  public final void recordValue(MetricAggregatorIdentifier identifier, long value) {
    // The plain get comes first, so the common case of an existing identifier allocates nothing.
    MetricAggregator aggregation = metricAggregatorStore.aggregations.get(identifier);
    if (aggregation == null) {
      // Using the result of putIfAbsent means racing callers for a new identifier all use
      // whichever aggregator was stored first; the other instances are discarded.
      MetricAggregator created = new MetricAggregator(identifier);
      aggregation = metricAggregatorStore.aggregations.putIfAbsent(identifier, created);
      if (aggregation == null) {
        aggregation = created;
      }
    }
    aggregation.data.recordValue(value);
  }

  @Override
  public final void onTrimMemory(int level) {
    // At level 5, aggregations stay in the store and are flushed by a later callback at another
    // level.
    if (!metricAggregatorStore.aggregations.isEmpty() && level != 5) {
      ArrayList<AggregatedMetric> aggregatedMetrics = new ArrayList<>();

      ConcurrentHashMap<MetricAggregatorIdentifier, MetricAggregator> aggregations =
          metricAggregatorStore.aggregations;
      // Removing keys while iterating keySet is allowed for ConcurrentHashMap. A value recorded
      // after its key is removed goes into a new aggregator and is flushed next time.
      for (MetricAggregatorIdentifier identifier : aggregations.keySet()) {
        MetricAggregator aggregation = aggregations.remove(identifier);

        AggregatedMetric aggregatedMetric = new AggregatedMetric();

        aggregatedMetric.aggregatedData = aggregation.data.toProto();

        MetricAggregatorIdentifier identifier1 = aggregation.identifier;
        AggregatedMetric$Identifier proto = new AggregatedMetric$Identifier();
        proto.componentName = identifier1.componentName;
        proto.customMetricName = identifier1.customCounterName;
        proto.metric = identifier1.metric;

        aggregatedMetric.identifier = proto;

        // Zero-count aggregators are already removed from the store, so they are discarded rather
        // than reported.
        if (aggregatedMetric.aggregatedData.count.intValue() > 0) {
          aggregatedMetrics.add(aggregatedMetric);
        }
      }

      SystemHealthMetric systemHealthMetric;
      // A null result means every aggregator had a zero count, so nothing is recorded.
      if (aggregatedMetrics.isEmpty()) {
        systemHealthMetric = null;
      } else {
        systemHealthMetric = new SystemHealthMetric();

        systemHealthMetric.aggregatedMetrics = new AggregatedMetric[aggregatedMetrics.size()];
        // The array is presized to the list, so toArray fills it in place.
        aggregatedMetrics.toArray(systemHealthMetric.aggregatedMetrics);
      }

      if (systemHealthMetric != null) {
        recordSystemHealthMetric(systemHealthMetric);
      }
    }
  }

  TelemetryRecorderService(
      MetricTransmitter metricTransmitter,
      Application application,
      Supplier<ScheduledExecutorService> timerSupplier) {
    super(
        metricTransmitter,
        application,
        timerSupplier,
        SolverVariable$Type.SAME_THREAD);
    // Registering here lets the monitor deliver onTrimMemory. shutdownService undoes it.
    appLifecycleMonitor = AppLifecycleMonitor.getInstance(application);
    appLifecycleMonitor.register(this);
  }

  @Override
  final void shutdownService() {
    appLifecycleMonitor.unregister(this);
  }
}
